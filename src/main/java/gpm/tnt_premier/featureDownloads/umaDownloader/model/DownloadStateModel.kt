/*
 * Describes what a download control shows: a control state, an action label and an optional label
 * color.
 */
package gpm.tnt_premier.featureDownloads.umaDownloader.model

import androidx.annotation.ColorInt

data class DownloadStateModel(
    val controlState: ControlState,
    val actionText: String,
    @ColorInt
    val actionTextColor: Int? = null
) {
    /**
     * Sealed, so an exhaustive when covers all twelve variants; six carry a percent, and six are
     * singletons.
     */
    sealed class ControlState {
        /**
         * Unlike its siblings it is not a data class, so two instances compare by identity.
         */
        class NoNetworkError(val percent: Float) : ControlState()
        data class NotEnoughStorageError(val percent: Float) : ControlState()
        data class OnlyWiFiError(val percent: Float) : ControlState()
        data class Queued(val percent: Float) : ControlState()
        data class InProgress(val percent: Float) : ControlState()
        data class OnPause(val percent: Float) : ControlState()
        object Done : ControlState()
        object AfterLoaded : ControlState()
        object Available : ControlState()
        object Unavailable : ControlState()
        object UnknownError : ControlState()
        object Hidden : ControlState()
    }
}
