/*
 * Runs the fullscreen player as a state holder that pairs action classes with delegate
 * middlewares. Each delegate gets this view model as its dispatcher, and many also get
 * viewModelScope for coroutine work. Handheld devices get orientation, picture-in-picture, zoom,
 * review and dialog delegates, while other devices get only the current-program delegate. On
 * close, getPlayerResult turns the current state and the player position into a PlayerResult.
 * clearData and onCleared reset the shared providers and can release the media session.
 */
package one.premier.features.player.model

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.objects.PostAuthScreen
import gpm.tnt_premier.objects.canHaveProgress
import gpm.tnt_premier.objects.video.PlayerCloseReason
import gpm.tnt_premier.objects.video.PlayerResult

import kotlinx.coroutines.flow.Flow

import one.premier.features.player.actions.ExoAction
import one.premier.features.player.actions.Feature
import one.premier.features.player.actions.SideEffect
import one.premier.features.player.actions.UI
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.PlayerType
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.isPlayerReady
import one.premier.features.player.data.isPromoStage
import one.premier.features.player.data.result.toPlayerResult
import one.premier.features.player.logger.playerStateLogger
import one.premier.features.player.middlewares.delegates.feature.AdsDelegate
import one.premier.features.player.middlewares.delegates.feature.CheckRestrictionsDelegate
import one.premier.features.player.middlewares.delegates.feature.CurrentProgramUpdateDelegate
import one.premier.features.player.middlewares.delegates.feature.ExoEventsActionDelegate
import one.premier.features.player.middlewares.delegates.feature.FragmentLifecycleActionDelegate
import one.premier.features.player.middlewares.delegates.feature.FullscreenModeChangedActionDelegate
import one.premier.features.player.middlewares.delegates.feature.FullscreenPreparePlayerDataDelegate
import one.premier.features.player.middlewares.delegates.feature.InAppReviewResumeActionDelegate
import one.premier.features.player.middlewares.delegates.feature.InitMediaSessionPlayerActionDelegate
import one.premier.features.player.middlewares.delegates.feature.PromoCuePointsDelegate
import one.premier.features.player.middlewares.delegates.feature.PromoVideoDelegate
import one.premier.features.player.middlewares.delegates.feature.RecommendationMiddleware
import one.premier.features.player.middlewares.delegates.feature.ResumePointMiddleware
import one.premier.features.player.middlewares.delegates.feature.ViewCuePointsDelegate
import one.premier.features.player.middlewares.delegates.feature.ZoomGestureDelegate
import one.premier.features.player.middlewares.delegates.ui.ContinueWatchingDialogUiActionDelegate
import one.premier.features.player.middlewares.delegates.ui.CuePointUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.DialogOpenedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.FullscreenOpenedUiMiddleware
import one.premier.features.player.middlewares.delegates.ui.MssUiActionDelegate
import one.premier.features.player.middlewares.delegates.ui.OnFragmentResumedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.OnPlayingChangedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.OnVerticalDragUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.PipUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.SettingClickedUiActionDelegate
import one.premier.features.player.middlewares.delegates.ui.appflow.AuthCompletedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.appflow.ChangeProfileActionDelegate
import one.premier.features.player.middlewares.delegates.ui.appflow.DriveWarningCloseUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.appflow.NavigationActionDelegate
import one.premier.features.player.middlewares.delegates.ui.appflow.RequestPinCodeCompletedActionDelegate
import one.premier.features.player.middlewares.delegates.ui.appflow.SubscriptionCompletedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.fullscreen.CommonUiActionMiddleware
import one.premier.features.player.middlewares.delegates.ui.fullscreen.ConfigurationOrientationChangedUIActionDelegate
import one.premier.features.player.middlewares.delegates.ui.fullscreen.FullScreenButtonUiActionDelegate
import one.premier.features.player.middlewares.delegates.ui.fullscreen.SensorOrientationChangedActionDelegate
import one.premier.features.player.model.base.BaseRenritecPlayerViewModel
import one.premier.features.player.model.base.createInitialPlayerState
import one.premier.features.player.provider.StartTimeProvider
import one.premier.features.player.wrapper.mediaSessionWrapper

import org.koin.java.KoinJavaComponent

/**
 * Fullscreen player state holder. Its initial state and initialState both come from
 * createInitialPlayerState(PlayerType.FULLSCREEN), so a reset yields the same starting state as
 * construction.
 */
class FullscreenPlayerViewModel(
    savedStateHandle: SavedStateHandle
) : BaseRenritecPlayerViewModel(
    savedStateHandle = savedStateHandle,
    initialState = createInitialPlayerState(PlayerType.FULLSCREEN)
) {

    /**
     * Resolved lazily through Koin on first use; clearData clears it on every call, whether or not
     * the player is released.
     */
    private val startTimeProvider by KoinJavaComponent.getKoin().inject<StartTimeProvider>()
    /**
     * Kept as a Lazy and read through value, so Koin resolves the AccountManager only when
     * observePostAuthScreen is first called.
     */
    private val accountManager: Lazy<AccountManager> = KoinJavaComponent.getKoin().inject()

    /**
     * Exposes the account manager's post-auth screen events unchanged; the first call triggers the
     * lazy Koin lookup.
     */
    fun observePostAuthScreen(): Flow<PostAuthScreen> = accountManager.value.postAuthScreenEvent

    /**
     * super.addMiddlewares() runs first, so the base registrations are made before the
     * fullscreen-specific ones below.
     */
    override fun addMiddlewares() {
        super.addMiddlewares()
        // actualStateProvider is a bound property reference, so the delegate reads stateValue at
        // the moment it invokes it rather than a copy taken at registration.
        addMiddleware(
            actionClass = Feature.InitMediaSessionPlayer::class,
            middleware = InitMediaSessionPlayerActionDelegate(
                dispatcher = this,
                actualStateProvider = this@FullscreenPlayerViewModel::stateValue,
                scope = viewModelScope
            )
        )
        addMiddleware(
            actionClass = UI.ScreenOpened::class,
            FullscreenOpenedUiMiddleware(this)
        )
        // Delegates given viewModelScope launch their work in a scope that is cancelled when the
        // view model is cleared.
        addMiddleware(
            actionClass = Feature.PreparePlayerData::class,
            middleware = FullscreenPreparePlayerDataDelegate(
                dispatcher = this,
                scope = viewModelScope
            )
        )
        addMiddleware(
            actionClass = Feature.CheckRestrictions::class,
            middleware = CheckRestrictionsDelegate(
                dispatcher = this,
                scope = viewModelScope
            )
        )

        addMiddleware(
            actionClass = UI.AuthCompleted::class,
            middleware = AuthCompletedUIActionDelegate(this)
        )
        addMiddleware(
            actionClass = UI.RequestPinCodeCompleted::class,
            middleware = RequestPinCodeCompletedActionDelegate(this)
        )
        addMiddleware(
            actionClass = UI.SubscriptionCompleted::class,
            middleware = SubscriptionCompletedUIActionDelegate(
                dispatcher = this,
                scope = viewModelScope
            )
        )
        addMiddleware(
            actionClass = UI.DriveWarningCloseClicked::class,
            middleware = DriveWarningCloseUIActionDelegate(this)
        )
        addMiddleware(
            actionClass = UI.ChangeProfile::class,
            middleware = ChangeProfileActionDelegate(this)
        )
        addMiddleware(
            actionClass = UI.OnResume::class,
            middleware = OnFragmentResumedUIActionDelegate(this)
        )
        addMiddleware(
            actionClass = UI.LifecycleAction::class,
            middleware = FragmentLifecycleActionDelegate(this)
        )
        // Resume-point handling is asynchronous, so it gets viewModelScope along with the
        // dispatcher.
        addMiddleware(
            actionClass = Feature.ResumePoint::class,
            middleware = ResumePointMiddleware(
                dispatcher = this,
                scope = viewModelScope
            )
        )
        addMiddleware(
            actionClass = UI.ContinueWatchingDialogAction::class,
            middleware = ContinueWatchingDialogUiActionDelegate(this)
        )
        addMiddleware(
            actionClass = UI.Settings::class,
            middleware = SettingClickedUiActionDelegate(this)
        )
        addMiddleware(
            actionClass = UI.FullScreenButtonClicked::class,
            middleware = FullScreenButtonUiActionDelegate(this)
        )
        // Matched by the ExoAction class itself, unlike the nested UI and Feature action classes
        // used elsewhere.
        addMiddleware(
            actionClass = ExoAction::class,
            middleware = ExoEventsActionDelegate(this)
        )
        addMiddleware(
            actionClass = SideEffect.Navigate::class,
            middleware = NavigationActionDelegate(this)
        )

        addMiddleware(
            actionClass = UI.CuePointUIAction::class,
            middleware = CuePointUIActionDelegate(this)
        )
        addMiddleware(
            actionClass = Feature.CuePointAction::class,
            middleware = ViewCuePointsDelegate(
                dispatcher = this,
                scope = viewModelScope
            )
        )
        addMiddleware(
            actionClass = UI.PromoCuePointAction::class,
            middleware = PromoCuePointsDelegate(
                dispatcher = this,
                scope = viewModelScope
            )
        )

        addMiddleware(
            actionClass = UI.Mss::class,
            middleware = MssUiActionDelegate(this, viewModelScope)
        )
        addMiddleware(
            actionClass = Feature.AdsAction::class,
            middleware = AdsDelegate(this)
        )
        addMiddleware(
            actionClass = UI.OnPlayingChanged::class,
            middleware = OnPlayingChangedUIActionDelegate(this)
        )
        // One delegate instance is registered for three action classes: drag, shutter visibility
        // and system brightness changes.
        addMiddleware(
            actionClasses = listOf(
                UI.OnDrag::class,
                UI.OnShutterVisible::class,
                UI.OnSystemBrightnessChanged::class
            ),
            middleware = OnVerticalDragUIActionDelegate(this, viewModelScope)
        )

        addMiddleware(
            actionClass = Feature.FetchRecommendation::class,
            middleware = RecommendationMiddleware(
                dispatcher = this,
                scope = viewModelScope
            )
        )

        addMiddleware(
            actionClass = Feature.PromoVideoAction::class,
            middleware = PromoVideoDelegate(
                dispatcher = this, scope = viewModelScope
            )
        )
        // A shared delegate handles both showing controls and the hiding of restrictions.
        addMiddleware(
            actionClasses = listOf(
                UI.ShowControls::class,
                UI.OnRestrictionsHidden::class
            ),
            middleware = CommonUiActionMiddleware(this)
        )

        // Only handheld devices register these seven delegates, including zoom gestures, which are
        // bound to position-discontinuity events.
        if (deviceConfig.isHandheld()) {
            addMiddleware(
                actionClass = Feature.ProcessReviewTrigger::class,
                middleware = InAppReviewResumeActionDelegate(this)
            )
            addMiddleware(
                actionClass = UI.OnDialogOpened::class,
                middleware = DialogOpenedUIActionDelegate(this)
            )
            addMiddleware(
                actionClass = Feature.PositionDiscontinuity::class,
                middleware = ZoomGestureDelegate(this, viewModelScope)
            )
            addMiddleware(
                actionClass = UI.SensorOrientationChanged::class,
                middleware = SensorOrientationChangedActionDelegate(
                    dispatcher = this,
                    scope = viewModelScope
                )
            )
            addMiddleware(
                actionClass = UI.ConfigurationOrientationChanged::class,
                middleware = ConfigurationOrientationChangedUIActionDelegate(this)
            )
            addMiddleware(
                actionClass = UI.Pip::class,
                middleware = PipUIActionDelegate(this)
            )
            addMiddleware(
                actionClass = Feature.FullscreenModeChanged::class,
                middleware = FullscreenModeChangedActionDelegate(this)
            )
        } else {
            // On non-handheld devices this is the only extra delegate, and none of the handheld
            // ones are registered.
            addMiddleware(
                actionClass = Feature.CurrentProgramUpdateAction::class,
                middleware = CurrentProgramUpdateDelegate(this, viewModelScope)
            )
        }
    }

    /**
     * Base cleanup runs first, then the fullscreen-running flag is reset. The media session is
     * released only when asked, and the start time is always cleared.
     */
    override fun clearData(shouldReleasePlayer: Boolean) {
        super.clearData(shouldReleasePlayer)
        playerInfoProvider.setIsFullscreenPlayerRunning(false)
        // The safe call skips the release when playerManager has no media session wrapper.
        if (shouldReleasePlayer) {
            playerManager.mediaSessionWrapper
                ?.release()
        }
        startTimeProvider.clear()
    }

    /**
     * Returns the content position of the media session's player in milliseconds, or null when
     * either the wrapper or its player is missing.
     */
    fun currentPosition(): Long? {
        return playerManager.mediaSessionWrapper
            ?.player
            ?.contentPosition
    }

    /**
     * Builds a new state on each read, matching the value passed to the constructor.
     */
    override val initialState: PlayerState
        get() = createInitialPlayerState(PlayerType.FULLSCREEN)

    /**
     * Returns null for TV shows, or when a promo is playing the video the player was opened with.
     * Otherwise it returns a result carrying the close reason and any positive playback position.
     */
    public fun getPlayerResult(
        closeReason: PlayerCloseReason,
        initialMediaSource: MediaContentSource.Premier?
    ): PlayerResult? {
        val mediaSource = stateValue.mediaContentSource
        val mediaInfo = mediaSource?.mediaInfo
        // && binds tighter than ||, so the condition is isTvShow OR (promo stage AND the ids
        // match). When both ids are null, they compare equal.
        if (mediaInfo?.isTvShow == true ||
            stateValue.isPromoStage() && stateValue.playbackModel?.currentVideoInfo?.videoId == initialMediaSource?.mediaInfo?.filmVideoId
        ) {
            // This branch only logs; control falls through to return null.
            playerStateLogger.i { "Try to close player fragment incorrectly" }
        } else {
            // The fallback order is the current playback model, then the initial media source,
            // then an empty PlayerResult, so this value is never null.
            val playerResultFromExtra = stateValue.playbackModel?.toPlayerResult()
                ?: initialMediaSource?.toPlayerResult()
                ?: PlayerResult()
            // The position is read only when the player is ready and the content type allows
            // progress; otherwise progress stays null.
            val currentMs = if (stateValue.isPlayerReady() && playerResultFromExtra.typeInfo.canHaveProgress()) {
                currentPosition()
            } else {
                null
            }

            // Zero and negative positions are dropped. For example, 0 gives null, while 95000
            // stays 95000.
            val progress = currentMs?.takeIf { it > 0 }

            // copy keeps every other field of the chosen result and replaces only the progress and
            // the close reason.
            return playerResultFromExtra.copy(
                viewProgressMs = progress,
                closeReason = closeReason
            )
        }
        return null
    }

    override val isVerbose: Boolean get() = true

    /**
     * Clears data with shouldReleasePlayer = false, so the media session is kept. The
     * fullscreen-running flag and the start time are still reset.
     */
    public override fun onCleared() {
        clearData(shouldReleasePlayer = false)
    }
}
