/*
 * Turns a comment timestamp into a label by comparing it with the current clock: older than a day
 * gives an absolute date, otherwise a relative span or a "now" string.
 */
package gpm.tnt_premier.featureComments.mappers

import android.text.format.DateUtils
import gpm.tnt_premier.featureComments.R
import gpm.premier.component.ui.resources.ResourceManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class CommentTimeMapper @Inject constructor(
    private val resourceManager: ResourceManager
) {

    /**
     * Lazy, so the default locale is read on first use and kept afterwards.
     */
    private val timeFormat by lazy { SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()) }

    fun mapToRelativeTime(time: Date): String {
        val currentTime = System.currentTimeMillis()

        return when {
            time.time < currentTime - DAY -> timeFormat.format(time)
            // For example, 90 s ago falls outside the ±60,000 ms window and gets a relative span,
            // while 30 s ago reaches the "now" string. Future times more than a minute ahead also
            // land here.
            time.time !in currentTime - MINUTE..currentTime + MINUTE -> DateUtils.getRelativeTimeSpanString(time.time)
                .toString()
            else -> resourceManager.getString(R.string.comment_time_now)
        }
    }

    private companion object {

        const val MINUTE = 1000 * 60
        const val DAY = MINUTE * 60 * 24
    }
}
