/*
 * Pairs a download error code with a message; the nested IntDef annotation lets lint restrict code
 * to the listed constants.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.model

import androidx.annotation.IntDef

class DownloadError(
    val code: @DownloadErrorCode Int,
    val message: String
) {
    @Target(AnnotationTarget.TYPE)
    @IntDef(
        NONE,
        UNKNOWN,
        EXCEPTION,
        LICENSE_LOAD_ERROR,
        NOT_ENOUGH_SPACE,
        INCORRECT_DOWNLOAD_TYPE,
        WRITE_STORAGE_PERMISSION_DENIED
    )
    annotation class DownloadErrorCode

    companion object {
        const val NONE = 0
        const val UNKNOWN = 1
        const val EXCEPTION = 2
        /**
         * Codes are neither contiguous nor in numeric order, and any new one must also be added to
         * the IntDef list above.
         */
        const val LICENSE_LOAD_ERROR = 6
        const val NOT_ENOUGH_SPACE = 5
        const val INCORRECT_DOWNLOAD_TYPE = 8
        const val WRITE_STORAGE_PERMISSION_DENIED = 9
    }
}
