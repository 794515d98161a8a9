/*
 * UI model for a download control, holding a ControlState, the action label and an optional text
 * color.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects

import androidx.annotation.ColorInt

data class DownloadStateModel(
    val controlState: ControlState,
    val actionText: String,
    @ColorInt val actionTextColor: Int? = null,
) {
    /**
     * Sealed, so a when over ControlState can be exhaustive. Stateless states are objects, and the
     * states that carry a progress percent hold it as a value.
     */
    sealed class ControlState {
        object Hidden : ControlState()
        object AfterLoaded : ControlState()
        object Unavailable : ControlState()
        object Available : ControlState()
        object Done : ControlState()
        data class Queued(val percent: Float) : ControlState()
        data class OnPause(val percent: Float) : ControlState()
        data class InProgress(val percent: Float) : ControlState()
        data class OnlyWiFiError(val percent: Float) : ControlState()
        data class NotEnoughStorageError(val percent: Float) : ControlState()
        class NoNetworkError(val percent: Float) : ControlState()

        /**
         * Like the other objects, UnknownError carries no percent.
         */
        object UnknownError : ControlState()
    }
}
