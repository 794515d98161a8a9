/*
 * Keeps the stored orientation in step with a configuration change and, for a Ready player, moves
 * the player into or out of fullscreen to match. Nothing is dispatched while in picture-in-picture
 * or when the configuration flag already equals the action's value.
 */
package one.premier.features.player.middlewares.delegates.ui

import one.premier.base.flux.IDispatcher
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PictureInPictureState
import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.feature.AbstractPlayerActionDelegate

class ConfigurationOrientationChangedUIActionDelegate(
    private val actionDispatcher: IDispatcher<PlayerAction>
) : AbstractPlayerActionDelegate<PlayerState, UI.ConfigurationOrientationChanged>() {

    override fun consume(actualState: () -> PlayerState, action: UI.ConfigurationOrientationChanged) {
        with(actualState()) {
            // обновляет флаг configurationLandscape по текущей ориентации,
            // если не находимся в пип
            if (orientationState.configurationLandscape != action.landscape &&
                (pictureInPictureState as? PictureInPictureState.Enabled)?.isInPictureInPicture != true
            ) {
                actionDispatcher.dispatch(
                    UpdateAction.OrientationChanged(
                        state = orientationState.copy(
                            configurationLandscape = action.landscape,
                            sensorLandscape = if (orientationState.strategy == PlayerOrientationStrategy.FullFree) {
                                action.landscape
                            } else {
                                orientationState.sensorLandscape
                            }
                        )
                    )
                )

                // The receiver is the snapshot read before dispatching, so only a state that was
                // Ready goes on to the fullscreen switch.
                if (this !is PlayerState.Ready) {
                    return
                }
                val corePlayer = this@ConfigurationOrientationChangedUIActionDelegate.player
                if (corePlayer != null) {
                    if (action.landscape) {
                        corePlayer.goToFullscreen()
                    } else {
                        corePlayer.exitFullscreen()
                    }
                }
            }
        }
    }
}
