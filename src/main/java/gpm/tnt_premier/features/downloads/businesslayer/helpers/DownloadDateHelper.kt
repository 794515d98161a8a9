package gpm.tnt_premier.features.downloads.businesslayer.helpers

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal object DownloadDateHelper {
    /**
     * Get the time left until the download stops being available, in ms.
     * Without a license date the download is available for 14 days after the last update.
     *
     * @return remaining available time in ms
     */
    fun getAvailableDate(lastUpdateTime: Long, licenseFoulDate: Long?): Long {
        // A license date takes priority. Without one, add 14 calendar days in the local time zone.
        val date = licenseFoulDate ?: Calendar.getInstance(TimeZone.getDefault()).apply {
            time = Date(lastUpdateTime)
            add(Calendar.DATE, 14)
        }.timeInMillis
        // Becomes negative once the date has passed.
        return date - System.currentTimeMillis()
    }
}
