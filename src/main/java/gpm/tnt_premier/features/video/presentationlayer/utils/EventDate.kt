package gpm.tnt_premier.features.video.presentationlayer.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private const val EVENT_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
private const val EUROPE_MOSCOW_TIME_ZONE = "Europe/Moscow"

/**
 * Parses an event's start or end date as the backend sends it. The time carries no offset and is
 * read as Moscow time. Null, blank or unparseable text gives null.
 */
fun String?.parseEventDate(): Date? {
    if (isNullOrBlank()) return null
    return try {
        SimpleDateFormat(EVENT_DATE_PATTERN, Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone(EUROPE_MOSCOW_TIME_ZONE) }
            .parse(this)
    } catch (e: ParseException) {
        null
    }
}
