package tech.galvatix.player.internal.feature.playback.content

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import tech.galvatix.player.internal.core.utils.Utils

internal object UmaExoPlayerUtils {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    /**
     * Returns the time of the first program-date-time tag, or null when the tags are null, none
     * match, or parsing fails.
     */
    fun getChunkLoadTime(tags: List<String>?): Long? {
        try {
            tags?.let { list ->
                list.firstOrNull {
                    it.startsWith("#EXT-X-PROGRAM-DATE-TIME:")
                }?.let { dateTag ->
                    val dateStringWithTimeZone = dateTag.substring(25) // substring -> yyyy-MM-ddTHH:mm:ss
                    return dateFormat.parse(dateStringWithTimeZone)?.time
                }
            }
        } catch (e: ParseException) {
            Utils.printError(e)
        }
        return null
    }
}
