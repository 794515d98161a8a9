/*
 * Syncs the stored orientation with a configuration change reported by the system, then switches
 * fullscreen mode to match when media is loaded. It reads state once and dispatches
 * OrientationChanged before FullscreenModeChanged, so the fullscreen handling runs after the new
 * orientation has been dispatched. Changes are ignored while the player is in picture-in-picture,
 * and so is a repeat of the orientation already stored.
 */
package one.premier.features.player.middlewares.delegates.ui.fullscreen

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UI
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PictureInPictureState
import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.hasContent
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState

internal class ConfigurationOrientationChangedUIActionDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>
) : BasePlayerMiddleware<UI.ConfigurationOrientationChanged>(dispatcher) {

    override fun consume(actualState: () -> PlayerState, action: UI.ConfigurationOrientationChanged) {
        val state = actualState()
        val orientationState = state.orientationState
        val landscape = action.landscape
        // Any picture-in-picture state other than Enabled counts as not in PiP, and so does
        // Enabled with isInPictureInPicture false.
        val isInPipMode = (state.pictureInPictureState as? PictureInPictureState.Enabled)?.isInPictureInPicture ?: false
        if (orientationState.configurationLandscape != landscape && !isInPipMode) {
            // Under FullFree the sensor flag follows the configuration as well; other strategies
            // keep the last sensor reading.
            val newOrientationState = if (orientationState.strategy == PlayerOrientationStrategy.FullFree) {
                orientationState.copy(
                    configurationLandscape = landscape,
                    sensorLandscape = landscape
                )
            } else {
                orientationState.copy(
                    configurationLandscape = landscape,
                )
            }
            dispatcher.dispatch(UpdateAction.OrientationChanged(newOrientationState))
            if (state.hasContent()) {
                val surfaceZoomGesturesState: PlayerSurfaceZoomGesturesState? = state.surfaceZoomGesturesState
                if (surfaceZoomGesturesState != null && newOrientationState.strategy == PlayerOrientationStrategy.PortraitLocked) {
                    surfaceZoomGesturesState.reset()
                }

                // Fullscreen follows the new configuration: landscape enters it and portrait
                // leaves it.
                dispatcher.dispatch(Feature.FullscreenModeChanged(landscape))
            }
        }
    }
}
