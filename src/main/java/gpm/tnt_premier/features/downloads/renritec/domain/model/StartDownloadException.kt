/*
 * Sealed set of reasons a download cannot start; each subclass fixes its own message, letting
 * callers branch on the exact type.
 */
package gpm.tnt_premier.features.downloads.renritec.domain.model

sealed class StartDownloadException(
    override val cause: Throwable? = null,
    override val message: String? = null,
) : Exception() {

    /**
     * These first two share one message, so only the type tells them apart.
     */
    class ContentNotAvailableForDownloadException : StartDownloadException(message = "Failed to start download")
    class FailedToPrepareDownloadException : StartDownloadException(message = "Failed to start download")
    class LiveContentUnsupportedException : StartDownloadException(message = "Not supported downloading live content")
    class NetworkNotAvailableException : StartDownloadException(message = "Network connection is lost")
    class LowStorageException : StartDownloadException(message = "Not enough space to download content")
}
