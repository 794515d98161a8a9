/*
 * Extracts the first run of digits from an SMS body, or "" when there is none.
 */
package ru.ralveto.sdk.lite.datalayer

import java.util.regex.Pattern
import ru.ralveto.sdk.datalayer.GidUtils

internal fun GidUtils.parseOTP(message: String): String {
    val p = Pattern.compile("(\\d+)")
    val m = p.matcher(message)
    if (!m.find()) return ""
    return m.group(0) ?: ""
}
