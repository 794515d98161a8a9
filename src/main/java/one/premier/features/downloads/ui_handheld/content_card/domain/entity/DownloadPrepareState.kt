/*
 * Models the steps of preparing a video download: Pending, Preparing, Prepared, or an Error that
 * may carry a cause.
 */
package one.premier.features.downloads.ui_handheld.content_card.domain.entity

sealed class DownloadPrepareState(open val videoId: String) {
    data class Prepared(override val videoId: String) : DownloadPrepareState(videoId)
    data class Pending(override val videoId: String) : DownloadPrepareState(videoId)
    data class Preparing(override val videoId: String) : DownloadPrepareState(videoId)
    /**
     * DownloadNotAvailable always has a null error; Unknown carries the caught exception.
     */
    sealed class Error(override val videoId: String, open val error: Throwable?) : DownloadPrepareState(videoId) {
        data class DownloadNotAvailable(override val videoId: String) : Error(videoId, null)

        data class Unknown(override val videoId: String, override val error: Throwable?) : Error(videoId, error)
    }
}
