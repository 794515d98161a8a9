/*
 * Maps the fullscreen toggle to a locked orientation: landscape for fullscreen, portrait
 * otherwise. Any pending orientation change job is cancelled first. The domain info provider is
 * told the new mode, and then the rebuilt orientation state is dispatched.
 */
package one.premier.features.player.middlewares.delegates.feature

import androidx.compose.runtime.internal.StabilityInferred
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerOrientationStrategy
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware

@StabilityInferred(parameters = 0)
class FullscreenModeChangedActionDelegate(
    dispatcher: IGenericsDispatcher<in PlayerAction>,
) : BasePlayerMiddleware<Feature.FullscreenModeChanged>(dispatcher) {

    override fun consume(
        actualState: () -> PlayerState,
        action: Feature.FullscreenModeChanged
    ) {
        val state = actualState()

        val isFullscreenMode = action.isFullscreen

        val currentOrientationState = state.orientationState

        // Отменяем активный job смены ориентации, если есть
        currentOrientationState.orientationChangeJob?.cancel()

        // Определяем стратегию по fullscreen режиму
        // Fullscreen -> LandscapeLocked, не-fullscreen -> PortraitLocked
        val targetStrategy = if (isFullscreenMode) {
            PlayerOrientationStrategy.LandscapeLocked
        } else {
            PlayerOrientationStrategy.PortraitLocked
        }

        // The job is set to null because it was just cancelled. copy keeps every other orientation
        // field unchanged.
        val updatedState = currentOrientationState.copy(
            strategy = targetStrategy,
            isInFullscreen = isFullscreenMode,
            orientationChangeJob = null
        )

        // The provider is updated before the state dispatch, so both agree by the time reducers
        // see the change.
        playerDomainInfoProvider.setIsFullScreen(value = isFullscreenMode)

        dispatcher.dispatch(UpdateAction.OrientationChanged(orientationState = updatedState))
    }
}
