/*
 * Sealed hierarchy of download failures, each carrying an optional cause and message plus an
 * isFatal flag that defaults to true; only the progress variant lets callers clear the flag or
 * attach a uri.
 */
package gpm.tnt_premier.features.downloads.impl.domain.errors.entity

import android.net.Uri

sealed class DownloadException(
    override val cause: Throwable? = null,
    override val message: String? = null,
    val isFatal: Boolean = true
) : Exception() {
    class PrepareDownloadException(cause: Throwable?) : DownloadException(
        cause, "Failed to prepare a download"
    )

    class ProgressDownloadException(
        cause: Throwable?, message: String, val uri: Uri? = null,
        isFatal: Boolean = true
    ) : DownloadException(cause, message, isFatal)
}
