/*
 * Int constants for download state, with an IntDef so lint checks values typed @DownloadState Int,
 * such as DownloadInfo.state.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects

import androidx.annotation.IntDef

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
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
internal annotation class DownloadState {
    companion object {
        const val QUEUED: Int = 0
        const val STOPPED: Int = 1
        const val DOWNLOADING: Int = 2
        const val COMPLETED: Int = 3
        const val FAILED: Int = 4
        const val REMOVING: Int = 5
        /**
         * AFTER_LOADED and UNAVAILABLE sit at 100 and 200, well apart from the sequence 0 to 5.
         */
        const val AFTER_LOADED: Int = 100 // custom state
        const val UNAVAILABLE: Int = 200 // custom state
    }
}
