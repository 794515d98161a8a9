package one.premier.features.player.middlewares.delegates.feature

import kotlinx.coroutines.CoroutineScope

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerStage
import one.premier.features.player.data.PlayerState
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.statanalytics.handheld.providers.PlayerViewIdHolder
import one.premier.features.player.utils.AdsObserver
import one.premier.features.player.utils.PlayerSurfaceZoomGesturesBoundlessStrategy

import org.koin.java.KoinJavaComponent

import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState

import kotlin.time.Duration.Companion.milliseconds

/**
 * Creates the media session player from one state snapshot. The wrapper's mute flag and start
 * position come from that snapshot.
 */
internal class InitMediaSessionPlayerActionDelegate(
    dispatcher: IGenericsDispatcher<PlayerAction>,
    private val actualStateProvider: () -> PlayerState,
    private val scope: CoroutineScope,
) : BasePlayerMiddleware<Feature.InitMediaSessionPlayer>(dispatcher) {
    private val playerViewIdHolder: PlayerViewIdHolder by KoinJavaComponent.getKoin().inject()
    private val adsObserver: AdsObserver by KoinJavaComponent.getKoin().inject()
    private val surfaceZoomGesturesState: PlayerSurfaceZoomGesturesState = PlayerSurfaceZoomGesturesState(
        scope = scope,
        strategy = PlayerSurfaceZoomGesturesBoundlessStrategy()
    )

    override fun consume(
        actualState: () -> PlayerState,
        action: Feature.InitMediaSessionPlayer,
    ) {
        val state = actualState()
        // At UNDEFINED an error is dispatched and no player is created. Every other stage goes
        // ahead.
        when (state.playerStage) {
            PlayerStage.UNDEFINED -> dispatchError("Can't init a player at stage=${state.playerStage}")
            else -> {
                dispatcher.dispatch(UpdateAction.PlayerInitializing)
                // Read outside the factory lambda, so the wrapper gets the value from this action.
                val initForPromo = action.initForPromo
                playerManager.setMediaSessionPlayer(scope) {
                    // Starts muted when the fullscreen player runs, or when the pause-ad check
                    // applies and playback is at position zero. currentTime is treated as
                    // milliseconds.
                    MediaSessionPlayerWrapperImpl(
                        context = playerManager.contextWrapper.getContext(),
                        playerDomainInfoProvider = playerDomainInfoProvider,
                        canSendAnalytic = canSendAnalytic,
                        adsObserver = adsObserver,
                        playerViewIdHolder = playerViewIdHolder,
                        initForPromo = initForPromo,
                        isMuted = playerDomainInfoProvider.isFullscreenPlayerRunning() || (playerDomainInfoProvider.getShouldCheckPauseAd() && state.currentTime == 0L),
                        playerSurface = playerManager.surfaceWrapper.getSurface(),
                        holdSource = holdSource,
                        currentPositionMs = state.currentTime.milliseconds,
                    )
                }
            }
        }
    }
}
