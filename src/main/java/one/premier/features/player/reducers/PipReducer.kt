/*
 * Tracks picture-in-picture in PlayerState as either Disabled or Enabled with an in-PiP flag.
 * Availability changes switch between the two. Mode changes only update the flag once PiP is
 * Enabled, so availability has to be reported first.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PictureInPictureState
import one.premier.features.player.data.PlayerState

internal class PipReducer : IPlayerReducer<UpdateAction.PipUpdateAction> {
    override fun reduce(
        currentState: PlayerState,
        action: UpdateAction.PipUpdateAction,
    ): PlayerState =
        when (action) {
            is UpdateAction.PipModeChanged -> {
                val pictureInPictureState = currentState.pictureInPictureState
                // While PiP is Disabled, a mode change is ignored, and entering PiP leaves no
                // trace in the state.
                when (pictureInPictureState) {
                    is PictureInPictureState.Enabled -> {
                        currentState.withPictureInPictureState(
                            pictureInPictureState.copy(
                                isInPictureInPicture = action.isInPictureInPicture,
                            ),
                        )
                    }
                    else -> currentState
                }
            }
            is UpdateAction.IsPipAvailableChanged -> {
                // Every availability report rebuilds the state, so an available report while
                // already in PiP resets isInPictureInPicture to false.
                if (action.isPipAvailable) {
                    currentState.withPictureInPictureState(
                        PictureInPictureState.Enabled(false),
                    )
                } else {
                    currentState.withPictureInPictureState(PictureInPictureState.Disabled)
                }
            }
            else -> currentState
        }

    private fun PlayerState.withPictureInPictureState(pictureInPictureState: PictureInPictureState) = this.copy(pictureInPictureState = pictureInPictureState)
}
