/*
 * Failure states of a download task, sealed under DownloadTaskStates so that one exhaustive when
 * covers both errors and progress states.
 */
package gpm.tnt_premier.downloads.businesslayer

sealed class DownloadError : DownloadTaskStates() {
    /**
     * DeviceLimitExhaustedError - исчерпан лимит загрузок для устройства
     */
    object DeviceLimitExhaustedError : DownloadError()
    data class NotEnoughStorageError(val percent: Float) : DownloadError()
    data class NoNetworkError(val percent: Float) : DownloadError()
    data class NotPreparedError(val message: String?) : DownloadError()
    /**
     * The error may be null, so handlers cannot assume a cause is present.
     */
    data class UnknownError(val error: Throwable?) : DownloadError()
}
