/*
 * Updates the picture-in-picture part of the player state. Availability is fixed before the player
 * is initialised, and the on/off flag is then toggled once the player is ready.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PictureInPictureState
import one.premier.features.player.data.PlayerState

class ChangePictureInPictureStateReducer :
    IPlayerReducer<PlayerState, UpdateAction.PipUpdateAction> {

    override fun reduce(
        state: PlayerState,
        action: UpdateAction.PipUpdateAction,
    ): PlayerState =
        when (action) {
            is UpdateAction.PipModeChanged -> {
                // Mode changes are ignored until the state is Ready.
                if (state is PlayerState.Ready) {
                    state.copy(
                        pictureInPictureState = when (val pipState = state.pictureInPictureState) {
                            is PictureInPictureState.Enabled -> pipState.copy(
                                isOnPictureInPicture = action.isInPictureInPicture,
                            )

                            // When picture-in-picture is Disabled, mode reports are dropped, so
                            // Disabled never becomes Enabled here.
                            PictureInPictureState.Disabled -> pipState
                        },
                    )
                } else {
                    state
                }
            }

            is UpdateAction.IsPipAvailableChanged -> {
                // Availability is applied only in NotInited. Later availability reports leave the
                // state unchanged.
                if (state is PlayerState.NotInited) {
                    state.copy(
                        pictureInPictureState = if (action.isPipAvailable) {
                            // A newly enabled state always starts outside picture-in-picture, and
                            // a later PipModeChanged sets the flag.
                            PictureInPictureState.Enabled(isOnPictureInPicture = false)
                        } else {
                            PictureInPictureState.Disabled
                        },
                    )
                } else {
                    state
                }
            }
        }
}
