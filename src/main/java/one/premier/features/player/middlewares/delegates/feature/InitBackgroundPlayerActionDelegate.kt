package one.premier.features.player.middlewares.delegates.feature

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerState
import one.premier.features.player.listeners.exo.player.HeaderExoPlayerEventsListener
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.wrapper.exoPlayerWrapper
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper

import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState

import valvovia.BackgroundPlayerInitCoroutine

/**
 * InitBackgroundPlayer swaps in a new ExoPlayer unless the fullscreen player runs. NoInit stops
 * and releases the current one and cancels both jobs.
 */
internal class InitBackgroundPlayerActionDelegate(
    dispatcher: IGenericsDispatcher<PlayerAction>,
    private val scope: CoroutineScope,
    private val sessionId: String,
) : BasePlayerMiddleware<Feature.BackgroundPlayerLifecycle>(dispatcher) {

    private var playerInitJob: Job? = null
    private var aspectRatioJob: Job? = null
    private val exoPlayerEventsListener: HeaderExoPlayerEventsListener = HeaderExoPlayerEventsListener(dispatcher)
    internal val surfaceZoomGesturesState: PlayerSurfaceZoomGesturesState = PlayerSurfaceZoomGesturesState(scope)

    override fun consume(
        actualState: () -> PlayerState,
        action: Feature.BackgroundPlayerLifecycle,
    ) {
        when (action) {
            is Feature.BackgroundPlayerLifecycle.InitBackgroundPlayer -> {
                // Sent before the fullscreen check, so the initializing state is reported even
                // when init is refused.
                dispatcher.dispatch(UpdateAction.PlayerInitializing)
                if (playerDomainInfoProvider.isFullscreenPlayerRunning()) {
                    playerStateLogger.w { "Background player can't be initialized when fullscreen player is running" }
                    return
                }

                // The previous wrapper is stopped and released before a new one is created, so two
                // players never hold resources at once. A card opened over another card, which stays
                // resumed and sends no NoInit, would else find the player still prepared: it would
                // load the new item's placeholder, whose late failure stops the fetched trailer.
                playerManager.exoPlayerWrapper?.stop()
                playerManager.exoPlayerWrapper?.release()

                playerInitJob?.cancel()
                playerInitJob = null

                // The callback gets the newly created wrapper. It starts silent and paused, the
                // listener goes in under this session's id (which the view model's release
                // detaches again), and the init job then reports the player initialised, starts
                // playback and, on TV, lets the aspect ratio drive the header zoom.
                playerManager.setExoPlayer(scope) { exoPlayerWrapper ->
                    exoPlayerWrapper.exoPlayer.volume = 0f
                    exoPlayerWrapper.exoPlayer.playWhenReady = false
                    exoPlayerWrapper.addListener(sessionId, exoPlayerEventsListener)
                    playerInitJob = scope.launch(block = BackgroundPlayerInitCoroutine(actualState, this, exoPlayerWrapper))
                }
            }

            is Feature.BackgroundPlayerLifecycle.NoInit -> {
                val playerInternal = playerManager.exoPlayerWrapper
                // The player is stopped before it is released. Both calls are skipped when there
                // is no wrapper.
                playerInternal?.stop()
                playerInternal?.release()

                playerInitJob?.cancel()
                aspectRatioJob?.cancel()
                playerInitJob = null
                aspectRatioJob = null
            }
        }
    }

    // Restarts observation of the video aspect ratio, skipping unknown and non-positive values
    internal fun observeVideoAspectRatio(exoPlayerWrapper: ExoPlayerWrapper) {
        // Cancelling first keeps a single collector, so a replaced wrapper stops sending zoom
        // actions.
        aspectRatioJob?.cancel()
        aspectRatioJob = exoPlayerWrapper.videoAspectRatio
            .filterNotNull()
            .filter { it > 0f }
            .onEach { videoAspectRatio ->
                dispatcher.dispatch(Feature.ZoomHeaderPlayer(videoAspectRatio))
            }
            .launchIn(scope)
    }
}
