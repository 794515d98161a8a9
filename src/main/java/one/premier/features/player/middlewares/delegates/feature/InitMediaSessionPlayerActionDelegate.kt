package one.premier.features.player.middlewares.delegates.feature

import kotlinx.coroutines.CoroutineScope

import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.PlayerStage
import one.premier.features.player.data.PlayerState
import one.premier.features.player.listeners.exo.player.FullscreenExoPlayerEventsListener
import one.premier.features.player.listeners.stub.ErrorStubListener
import one.premier.features.player.middlewares.delegates.BasePlayerMiddleware
import one.premier.features.player.statanalytics.handheld.providers.PlayerViewIdHolder
import one.premier.features.player.utils.AdsObserver
import one.premier.features.player.utils.PlayerSurfaceZoomGesturesBoundlessStrategy
import one.premier.features.player.wrapper.MEDIA_SESSION_PLAYER_TAG

import org.koin.java.KoinJavaComponent

import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState

/**
 * Reports the media session player initialised once the player manager hands it out.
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
    private val exoPlayerEventsListener: FullscreenExoPlayerEventsListener = FullscreenExoPlayerEventsListener(dispatcher, actualStateProvider)
    /** Built for the first player handed out; it reports that player's error stubs to this store. */
    private var errorStubListener: ErrorStubListener? = null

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
                // Read outside the callback, so it reports the value from this action.
                val initForPromo = action.initForPromo
                // The player manager builds the media session player in its own target
                // (PremierPlayerAsyncTarget); once it hands the player out, the fullscreen stage
                // is initialised with this delegate's zoom state, and the player's events reach
                // this store through this delegate's listener.
                playerManager.setMediaSessionPlayer(scope) { mediaSessionPlayerWrapper ->
                    mediaSessionPlayerWrapper.addListener(MEDIA_SESSION_PLAYER_TAG, exoPlayerEventsListener)
                    val stubListener = errorStubListener
                        ?: ErrorStubListener(mediaSessionPlayerWrapper.player, scope, dispatcher).also { errorStubListener = it }
                    mediaSessionPlayerWrapper.addListener(ErrorStubListener::class.java.name, stubListener)
                    dispatcher.dispatch(UpdateAction.PlayerInitialized(surfaceZoomGesturesState, forPromo = initForPromo))
                    // Playback starts from the resume point, which Play resolves without a start time.
                    dispatcher.dispatch(Feature.Play(playWhenReady = true))
                }
            }
        }
    }
}
