package tech.galvatix.player.downloader.pub

/**
 * State of download process.
 *
 * @property QUEUED state, when download will be started or load license
 * @property STOPPED state, when download interrupted from main process
 * @property DOWNLOADING state in process of download
 * @property COMPLETED state, when download completed
 * @property FAILED state, when download was failed
 * @property REMOVING state, when download removing from queue
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class DownloadState {
    /**
     * Int constants rather than an enum. DownloadInfo.state holds one of them, and DownloadedInfo
     * always sets it to COMPLETED with percent 100.
     */
    companion object {
        const val QUEUED = 0
        const val STOPPED = 1
        const val DOWNLOADING = 2
        const val COMPLETED = 3
        const val FAILED = 4
        const val REMOVING = 5
    }
}
