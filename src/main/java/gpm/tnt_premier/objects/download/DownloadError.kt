/*
 * Sealed hierarchy of download failures, each a RuntimeException, so it can be thrown unchecked
 * and matched exhaustively with when.
 */
package gpm.tnt_premier.objects.download

sealed class DownloadError : RuntimeException() {
    data class NoNetworkError(
        val percent: Float
    ) : DownloadError()

    data class NotEnoughStorageError(
        val percent: Float
    ) : DownloadError()

    /**
     * Catch-all that wraps any other cause, with an optional video id defaulting to null.
     */
    data class UnknownError(
        val error: Throwable?,
        val videoId: String? = null
    ) : DownloadError()

    data object TokenUnauthorizedError : DownloadError()

    data object DeviceLimitExhaustedError : DownloadError()

    data object NotPreparedError : DownloadError()

    data object TokenExpiredError : DownloadError()
}
