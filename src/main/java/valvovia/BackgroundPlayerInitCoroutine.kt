/*
 * Starts the background player after a fixed two-second wait, reporting the player as initialized
 * and then asking for playback. It reads the visibility flag from the supplied state provider and
 * sends actions through the delegate's dispatcher. Playback is skipped, with only a warning
 * logged, while a fullscreen player is running.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.middlewares.delegates.feature.InitBackgroundPlayerActionDelegate
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper

/**
 * Coroutine action for [InitBackgroundPlayerActionDelegate].
 *
 * This coroutine waits for 2 seconds before initializing the player and starting playback.
 */
internal class BackgroundPlayerInitCoroutine(
    private val playerStateProvider: () -> PlayerState,
    private val delegate: InitBackgroundPlayerActionDelegate,
    private val playerWrapper: ExoPlayerWrapper
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Suspends for 2000 ms; cancelling the scope during this wait ends the call before any
        // action is dispatched.
        delay(2000)

        // Visibility is read once, right after the wait, and that same value is passed to the
        // later Play action.
        val isVisibleCurrently = playerStateProvider().isVisible

        // Initialization is reported before the fullscreen check, so it is dispatched even when
        // playback is then refused.
        delegate.dispatcher.dispatch(UpdateAction.PlayerInitialized(delegate.surfaceZoomGesturesState))

        if (delegate.isTv()) {
            delegate.observeVideoAspectRatio(playerWrapper)
        }

        // When this check is true, nothing is dispatched after initialization.
        if (delegate.playerDomainInfoProvider.isFullscreenPlayerRunning()) {
            playerStateLogger.w { "Error: you're trying to start background player while fullscreen player is running!" }
        } else {
            // Playback starts at position 0L.
            delegate.dispatcher.dispatch(Feature.Play(isVisibleCurrently, 0L))
        }
    }
}
