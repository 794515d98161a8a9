/*
 * Handles a button press on a player error dialog for a fragment. Both kinds clear the view
 * model's tracking, then either finish the hosting activity or hide the progress bars, as the
 * event asks. Kind 0 also notifies the fragment's dialogButtonListener of a negative press.
 */
package valvovia

import ru.welsavia.channelone.tv1player.player.ValvoroTVPlayerFragment
import ru.welsavia.channelone.tv1player.player.model.ErrorId
import ru.welsavia.channelone.tv1player.player.model.PlayerUiEvent

class ErrorDialogClickHandler(
    val fragment: ValvoroTVPlayerFragment,
    val event: PlayerUiEvent.ShowErrorDialog,
    val kind: Int,
) : (ErrorId) -> Unit {

    override fun invoke(it: ErrorId) {
        when (kind) {
            0 -> {
                fragment.viewModel.clearTracking()
                if (event.isCloseActivityWhenNegative) {
                    // Once the fragment has no activity, nothing is finished.
                    fragment.activity?.finish()
                } else {
                    fragment.hideProgressBars()
                }
                // Runs last, after the finish or the progress hiding, and is skipped when no
                // listener is set.
                fragment.dialogButtonListener?.onNegativePressed()
            }
            else -> {
                fragment.viewModel.clearTracking()
                if (event.isCloseActivityWhenNegative) {
                    fragment.activity?.finish()
                } else {
                    fragment.hideProgressBars()
                }
            }
        }
    }
}
