/*
 * Error value pairing an Int code from the companion constants with a message. The codes are not
 * contiguous, so compare them by constant, not by range.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects

import androidx.annotation.IntDef

internal class DownloadError(val code: Int, val message: String) {
    /**
     * Lint limits an Int typed with DownloadErrorCode to EXCEPTION, UNKNOWN, NOT_ENOUGH_SPACE,
     * LICENSE_LOAD_ERROR or INCORRECT_DOWNLOAD_TYPE.
     */
    @IntDef(value = [EXCEPTION, UNKNOWN, NOT_ENOUGH_SPACE, LICENSE_LOAD_ERROR, INCORRECT_DOWNLOAD_TYPE])
    @Target(AnnotationTarget.TYPE)
    @Retention(
        AnnotationRetention.RUNTIME
    )
    internal annotation class DownloadErrorCode

    companion object {
        const val EXCEPTION: Int = 2
        const val UNKNOWN: Int = 1
        const val NOT_ENOUGH_SPACE: Int = 5
        const val LICENSE_LOAD_ERROR: Int = 6
        const val INCORRECT_DOWNLOAD_TYPE: Int = 8
        const val WRITE_STORAGE_PERMISSION_DENIED: Int = 9
    }
}
