package tech.galvatix.player.common.domain.content

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import tech.galvatix.player.common.utils.Utils

internal object UmaExoPlayerUtils {
    /**
     * No zone in the pattern, so values without a zone are read in the device default time zone. Parsing stops
     * after the seconds, and any trailing fraction or offset is ignored.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    private fun parseDateTime(value: String): Long? {
        val zone = Regex("(Z|[+-]\\d{2}(:?\\d{2})?)$").find(value)?.value
            ?: return dateFormat.parse(value)?.time
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone(if (zone == "Z") "UTC" else "GMT$zone")
        }.parse(value)?.time
    }

    /**
     * Get a time from the #EXT-X-PROGRAM-DATE-TIME tags
     * @return A timestamp in milliseconds
     */
    fun getChunkLoadTime(tags: List<String>?): Long? {
        // Only the first tag is used. The result is null for null tags, for no matching tag, or
        // for an unparsable value.
        val programDateTime = tags?.filter { it.startsWith("#EXT-X-PROGRAM-DATE-TIME:") }
        return programDateTime?.let { list ->
            if (list.isNotEmpty()) {
                list.first().substring("#EXT-X-PROGRAM-DATE-TIME:".length).run {
                    try {
                        parseDateTime(this)
                    } catch (e: ParseException) {
                        Utils.printError(e)
                        null
                    }
                }
            } else {
                null
            }
        }
    }
}
