/*
 * Maps epoch milliseconds to text, or text back to milliseconds, through TimeUtils2 with a fixed
 * pattern per method, so callers choose a format by method name. The two ISO methods differ only
 * in the offset letters, ZZZZZ versus XXX. parseHttpDate passes the nullable result of
 * TimeUtils2.parseDate straight through.
 */
package com.misavel.prevention

object DateFormatter {

    /** yyyy-MM-dd'T'HH:mm:ssZZZZZ */
    fun formatIsoOffset(epochMillis: Long): String =
        TimeUtils2.formatDate(epochMillis, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")

    /** EEE, dd MMM yyyy HH:mm:ss zzz */
    fun parseHttpDate(value: String): Long? =
        TimeUtils2.parseDate(value, "EEE, dd MMM yyyy HH:mm:ss zzz")

    /** yyyy-MM-dd'T'HH:mm:ssXXX */
    fun formatIso8601(epochMillis: Long): String =
        TimeUtils2.formatDate(epochMillis, "yyyy-MM-dd'T'HH:mm:ssXXX")

    /** yyyy-MM-dd HH:mm:ss.SSS */
    fun formatTimestamp(epochMillis: Long): String =
        TimeUtils2.formatDate(epochMillis, "yyyy-MM-dd HH:mm:ss.SSS")

    /** yyyy-MM-dd_HH:mm:ss.SSS_Z */
    fun formatFileTimestamp(epochMillis: Long): String =
        TimeUtils2.formatDate(epochMillis, "yyyy-MM-dd_HH:mm:ss.SSS_Z")
}
