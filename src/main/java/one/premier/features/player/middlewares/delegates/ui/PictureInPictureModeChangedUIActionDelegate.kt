/*
 * Forwards picture-in-picture mode changes into the state as a PipModeChanged update, but only for
 * a Ready player whose picture-in-picture state is not Disabled.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.flux.IDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PictureInPictureState
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.AbstractPlayerActionDelegate

class PictureInPictureModeChangedUIActionDelegate(
    private val actionDispatcher: IDispatcher<PlayerAction>
) : AbstractPlayerActionDelegate<PlayerState, UI.OnPictureInPictureModeChanged>() {

    override fun consume(actualState: () -> PlayerState, action: UI.OnPictureInPictureModeChanged) {
        val playerState = actualState() as? PlayerState.Ready ?: return

        // When picture-in-picture is Disabled the change is dropped and the stored flag stays as
        // it was; any other variant lets the update through.
        if (playerState.pictureInPictureState is PictureInPictureState.Disabled) {
            return
        }
        actionDispatcher.dispatch(
            UpdateAction.PipModeChanged(
                isInPictureInPicture = action.isInPictureInPicture
            )
        )
    }
}
