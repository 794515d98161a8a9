/*
 * Computes how long a downloaded item stays available, in milliseconds counted from now.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.utils

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object DownloadDateHelper {

    private const val DOWNLOAD_AVAILABLE_DAYS_TO_LIVE = 14

    fun getAvailableDate(lastUpdateTime: Long, licenseFoulDate: Long?): Long {
        // A license date, when present, is the end time as given; otherwise the end is
        // lastUpdateTime plus 14 calendar days in the default time zone. The result turns negative
        // once that end has passed.
        val endDateTime = if (licenseFoulDate != null) licenseFoulDate else {
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.time = Date(lastUpdateTime)
            calendar.add(Calendar.DATE, DOWNLOAD_AVAILABLE_DAYS_TO_LIVE)
            calendar.timeInMillis
        }
        return endDateTime - System.currentTimeMillis()
    }
}
