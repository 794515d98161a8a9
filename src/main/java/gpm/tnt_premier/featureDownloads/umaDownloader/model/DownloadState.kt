/*
 * Integer download states, exposed as an IntDef annotation so lint checks any Int typed
 * @DownloadState against these constants.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.model

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE)
@IntDef(
    DownloadState.QUEUED,
    DownloadState.STOPPED,
    DownloadState.DOWNLOADING,
    DownloadState.COMPLETED,
    DownloadState.FAILED,
    DownloadState.REMOVING,
    DownloadState.AFTER_LOADED,
    DownloadState.UNAVAILABLE
)
annotation class DownloadState {
    companion object {
        /**
         * QUEUED through REMOVING run from 0 to 5 in order, and the two special values below sit
         * well outside that range.
         */
        const val QUEUED = 0
        const val STOPPED = 1
        const val DOWNLOADING = 2
        const val COMPLETED = 3
        const val FAILED = 4
        const val REMOVING = 5

        // специально выданные значения
        const val AFTER_LOADED = 100
        const val UNAVAILABLE = 200
    }
}
