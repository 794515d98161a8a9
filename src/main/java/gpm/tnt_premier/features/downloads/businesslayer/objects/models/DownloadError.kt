/*
 * Error outcomes of a download task as a branch of DownloadTaskStates. The network and storage
 * cases keep a percent value, and the unknown case keeps a cause that may be null.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects.models

sealed class DownloadError : DownloadTaskStates() {
    data class NotPreparedError(val message: String?) : DownloadError()

    data class NoNetworkError(val percent: Float) : DownloadError()

    data class NotEnoughStorageError(val percent: Float) : DownloadError()

    object DeviceLimitExhaustedError : DownloadError()

    data class UnknownError(val error: Throwable?) : DownloadError()
}
