package tech.galvatix.player.downloader.pub.model

/**
 * Class contains possible failure reason
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.TYPE)
annotation class FailureReason {
    /**
     * DownloadInfo.failureReason stores these as a plain Int. NONE (0) means the download has not
     * failed, and DownloadedInfo always passes it. A new reason needs a new number, since a reused
     * one would make two reasons indistinguishable.
     */
    companion object {
        /** Failure reason: none */
        const val NONE = 0

        /** Failure reason: unknown */
        const val UNKNOWN = 1

        /** Failure reason: exception */
        const val EXCEPTION = 2

        /** Failure reason: UMA error, code of UMA error */
        const val UMA_ERROR = 3

        /** Failure reason: connection lost */
        const val CONNECTION_LOST = 4

        /** Failure reason: no space left on device */
        const val NOT_ENOUGH_SPACE = 5

        /** Failure reason: fail to load a licence */
        const val LICENSE_LOAD_ERROR = 6

        /** Failure reason: unsupported DRM scheme */
        const val UNSUPPORTED_DRM_SCHEME = 7

        /** Failure reason: only audio and video are allowed */
        const val INCORRECT_DOWNLOAD_TYPE = 8

        /** Failure reason: WRITE_EXTERNAL_STORAGE permission not granted */
        const val WRITE_STORAGE_PERMISSION_DENIED = 9

        /** Failure reason: only DRM or UMA is allowed in VOD */
        const val ONLY_DRM_AND_UMA = 10
    }
}
