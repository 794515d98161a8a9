/*
 * Reads the wall-clock time of an HLS segment from its EXT-X-PROGRAM-DATE-TIME tag as epoch
 * milliseconds.
 */
package tech.galvatix.player.internal.feature.playback.content

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import tech.galvatix.player.internal.core.utils.Utils

internal object UmaExoPlayerUtils {

    /**
     * Used only for values without a zone suffix, which are read in the device's default time
     * zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    private fun parseDateTime(value: String): Long? {
        // A suffix of Z, ±hh, ±hhmm or ±hh:mm picks the zone, e.g. +05:30 becomes GMT+05:30.
        // Parsing stops after the seconds field, so the suffix and any fractional seconds are
        // ignored.
        val zone = Regex("(Z|[+-]\\d{2}(:?\\d{2})?)$").find(value)?.value
            ?: return dateFormat.parse(value)?.time
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone(if (zone == "Z") "UTC" else "GMT$zone")
        }.parse(value)?.time
    }

    /**
     * Returns null for null tags, no matching tag, or a date that fails to parse.
     */
    fun getChunkLoadTime(tags: List<String>?): Long? {
        try {
            tags?.let { list ->
                list.firstOrNull {
                    it.startsWith("#EXT-X-PROGRAM-DATE-TIME:")
                }?.let { dateTag ->
                    val dateStringWithTimeZone = dateTag.substring(25) // substring -> yyyy-MM-ddTHH:mm:ss
                    return parseDateTime(dateStringWithTimeZone)
                }
            }
        } catch (e: ParseException) {
            Utils.printError(e)
        }
        return null
    }
}
