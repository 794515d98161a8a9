/*
 * Shared base for player middlewares. It lazily pulls common services from Koin and exposes the
 * players held by PlayerManager. It also turns failures into Feature.HandleError actions sent back
 * through the dispatcher. The coroutine exception handler and handleNetworkError share one path:
 * take the cause, check connectivity, then dispatch either NoInternet or the expected error.
 * Player accessors query playerManager on every read, so they follow wrapper changes and may
 * return null.
 */
package one.premier.features.player.middlewares.delegates

import android.content.Context
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineExceptionHandler
import one.premier.base.errors.isNetworkConnectivityError
import one.premier.base.redux.api.IGenericsDispatcher
import one.premier.base.redux.base.BaseMiddleware
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.features.pages.data.PageError
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.PlayerAction
import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.errors.PlayerError
import one.premier.features.player.data.errors.PlayerIllegalStateError
import one.premier.features.player.data.errors.PlayerRequestError
import one.premier.features.player.provider.DeviceConfigProvider
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.provider.info.player.PlayerInfoProvider
import one.premier.features.player.wrapper.PlayerManager
import one.premier.features.player.wrapper.exoPlayerWrapper
import one.premier.features.player.wrapper.mediaSessionWrapper
import one.premier.features.player.wrapper.player.banner.ExoPlayerWrapper
import one.premier.features.player.wrapper.player.mediaSession.MediaSessionPlayerWrapper
import org.koin.java.KoinJavaComponent
import ru.renritec.player.mediasession.MediaSessionPlayer

/**
 * Subclasses narrow the actions they accept to TInAction but can dispatch any PlayerAction.
 */
abstract class BasePlayerMiddleware<TInAction : PlayerAction>(
    dispatcher: IGenericsDispatcher<PlayerAction>,
) : BaseMiddleware<PlayerState, TInAction, PlayerAction>(dispatcher) {

    /**
     * Each injected property is resolved lazily on first access, so Koin must already hold these
     * definitions by then.
     */
    val playerManager: PlayerManager by KoinJavaComponent.getKoin().inject()

    val playerInfoProvider: PlayerInfoProvider by KoinJavaComponent.getKoin().inject()

    val playerDomainInfoProvider: PlayerDomainInfoProvider by KoinJavaComponent.getKoin().inject()

    val analyticsPlayerEventsBus: AnalyticsPlayerEventBus by KoinJavaComponent.getKoin().inject()

    val context: Context by KoinJavaComponent.getKoin().inject()

    val deviceConfig: DeviceConfigProvider by KoinJavaComponent.getKoin().inject()

    val connectivityStateFeature: ConnectivityStateFeature by KoinJavaComponent.getKoin().inject()

    /**
     * Failures from coroutines run under this handler are reported as PlayerRequestError.Other
     * rather than the default RequestFailed, unless they count as a connectivity problem.
     */
    val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, error ->
        handleNetworkError(
            sourceError = error,
            expectedError = PlayerRequestError.Other,
        )
    }

    /**
     * Reports a state problem by wrapping the message in PlayerIllegalStateError, with no
     * exception needed.
     */
    fun dispatchError(message: String) {
        dispatcher.dispatch(Feature.HandleError(PlayerIllegalStateError(message)))
    }

    /**
     * Reads whichever wrapper playerManager currently holds; null when there is none.
     */
    val currentPlayer: Player?
        get() = playerManager.currentPlayerWrapper?.player

    /**
     * Null if either the wrapper or its exoPlayer is missing.
     */
    val headerPlayer: ExoPlayer?
        get() = headerPlayerWrapper?.exoPlayer

    val headerPlayerWrapper: ExoPlayerWrapper?
        get() = playerManager.exoPlayerWrapper

    val mediaSessionPlayer: MediaSessionPlayer?
        get() = mediaSessionPlayerWrapper?.player

    val mediaSessionPlayerWrapper: MediaSessionPlayerWrapper?
        get() = playerManager.mediaSessionWrapper

    val isHandheld: Boolean
        get() = deviceConfig.isHandheld()

    fun isMobile(): Boolean =
        deviceConfig.isMobile()

    fun isTv(): Boolean =
        deviceConfig.isTv()

    fun handleNetworkError(
        sourceError: Throwable,
        expectedError: PlayerError = PlayerRequestError.RequestFailed,
    ) {
        // A PageError is unwrapped to its inner error. Any other error contributes its cause, not
        // itself, so the cause is null when it has none.
        val cause = (sourceError as? PageError)?.error ?: sourceError.cause
        val error =
            if (isNetworkConnectivityError(cause, connectivityStateFeature.isNetworkConnected())) {
                PlayerRequestError.NoInternet
            } else {
                expectedError
            }

        dispatcher.dispatch(Feature.HandleError(error))
    }
}
