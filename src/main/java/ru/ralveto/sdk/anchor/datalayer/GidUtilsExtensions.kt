/*
 * Extracts an OTP as the first run of digits in a message, for example "Code 4821, valid 5 min"
 * gives "4821". A message with no digits gives "".
 */
package ru.ralveto.sdk.anchor.datalayer

import java.util.regex.Pattern
import ru.ralveto.sdk.datalayer.GidUtils

internal fun GidUtils.parseOTP(message: String): String {
    var code = ""

    Pattern.compile("(\\d+)").matcher(message).apply {
        if (find()) code = group(0) ?: ""
    }
    return code
}
