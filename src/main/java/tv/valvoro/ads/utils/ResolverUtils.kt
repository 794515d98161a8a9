/*
 * Formats epoch milliseconds or the current time as ISO 8601 text in the default time zone and
 * locale, with every colon removed.
 */
package tv.valvoro.ads.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ResolverUtils {

    val ISO_8601_DATE_PATTERN: String
        get() = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

    // Inserts a colon into the zone offset, then strips every colon from the result.
    fun getMediaPlayHead(frameTimestamp: Long): String =
        with(SimpleDateFormat(ISO_8601_DATE_PATTERN, Locale.getDefault())) {
            // A Long is accepted because format takes any Number; a new formatter per call keeps
            // SimpleDateFormat, which is not thread-safe, from being shared.
            format(frameTimestamp).let { timestamp ->
                Regex("([+-]\\d{2})(\\d{2})\$").replace(timestamp, "\$1:\$2").replace(":", "")
            }
        }

    val timestamp: String
        get() = with(SimpleDateFormat(ISO_8601_DATE_PATTERN, Locale.getDefault())) {
            format(Calendar.getInstance().time).let { timestamp ->
                Regex("([+-]\\d{2})(\\d{2})$").replace(timestamp, "$1:$2").replace(":", "")
            }
        }
}
