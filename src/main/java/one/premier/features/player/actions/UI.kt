/*
 * Declares the closed set of player actions under UI, each carrying the values its handler
 * receives, such as container sizes, drag geometry, selected tracks and completion flags.
 * Sub-interfaces group related cases (lifecycle, settings, drag, cue points, Mss,
 * picture-in-picture, profile change), so a handler can branch on a whole group or on single
 * cases. Because every interface here is sealed, a Kotlin when over them can be exhaustive. Cases
 * without payload are data objects; cases with payload are data classes, so two actions with equal
 * fields compare equal.
 */
package one.premier.features.player.actions

import android.app.Activity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntSize
import gpm.tnt_premier.objects.onboardings.config.action.OnboardingActionType
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.data.Restrictions
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaLaunchOptions
import one.premier.features.player.model.EntryScreen
import one.premier.features.player.playbackspeed.PlaybackSpeedType

/**
 * Extends PlayerAction, so every action below is also a PlayerAction and can travel wherever one
 * is accepted.
 */
sealed interface UI : PlayerAction {
    /**
     * Implements LifecycleAction rather than UI directly, so branches on LifecycleAction match it
     * along with OnStart, OnResume and OnStop. entryScreen has no default and follows defaulted
     * parameters, so callers that skip those must pass it by name.
     */
    data class ScreenOpened(
        val mediaContentSource: MediaContentSource?,
        val mediaLaunchOptions: MediaLaunchOptions? = null,
        val isAdaptationForCar: Boolean = false,
        val entryScreen: EntryScreen,
        val isPipAvailable: Boolean = false,
    ) : LifecycleAction

    data object OnDialogOpened : UI
    data class OnPlayingChanged(val isPlaying: Boolean) : UI
    data class OnVisibilityChanged(val isVisible: Boolean) : UI
    data object OnBackPressed : UI

    data object OnPlayClicked : UI
    data object OnPauseClicked : UI
    data object OnShutterVisible : UI

    data object FullScreenButtonClicked : UI

    data class OnContainerSizeChanged(val containerSize: IntSize) : UI

    data class OnRestrictionsHidden(val restrictions: Restrictions) : UI

    data class ShowControls(val isShowed: Boolean) : UI

    /**
     * shouldShowSubscription defaults to false, so callers that omit it signal no subscription
     * step.
     */
    data class AuthCompleted(val isAuthSuccess: Boolean, val shouldShowSubscription: Boolean = false) : UI

    data class RequestPinCodeCompleted(val requestPinResult: RequestPinResult) : UI

    data class SubscriptionCompleted(val isSuccessful: Boolean, val adsFlowCompleted: Boolean, val shouldShowSubscription: Boolean = false) : UI

    data class OnRetryErrorClicked(val isPlaybackError: Boolean) : UI

    sealed interface LifecycleAction : UI

    data object OnStart : LifecycleAction
    data object OnResume : LifecycleAction
    data object OnStop : LifecycleAction

    sealed interface Settings : UI

    /**
     * isForce defaults to false unless the caller sets it.
     */
    data class QualitySelected(val videoQuality: VideoQuality, val isForce: Boolean = false) : Settings
    data class PlaybackSpeedSelected(val playbackSpeedType: PlaybackSpeedType): Settings
    data object QualityWarningHidden : Settings
    /**
     * The model is nullable, so a null selection is a valid action that handlers must accept.
     */
    data class TextTrackSelected(val textTrackModel: TextTrackModel?) : Settings

    /**
     * The start event carries pixel screen size and navigation bar padding that per-move events do
     * not repeat, so a handler needing that geometry during a drag must keep it from the start
     * event.
     */
    sealed interface OnDrag : UI {
        data class OnVerticalDragStart(
            val offset:Offset,
            val screenWidthPx: Int,
            val screenHeightPx: Int,
            val navigationBarPaddingPx: Float,
        ) : OnDrag

        /**
         * currentBrightness may be null, so handlers cannot assume a brightness value is known.
         */
        data class OnVerticalDrag(
            val change: PointerInputChange,
            val dragAmount: Float,
            val maxScreenHeight: Int,
            val currentBrightness: Float?,
        ) : OnDrag

        data object OnDragEnd : OnDrag
    }

    data class OnSystemBrightnessChanged(val brightness: Float) : UI

    data class ConfigurationOrientationChanged(val landscape: Boolean) : UI
    data class SensorOrientationChanged(val landscape: Boolean) : UI

    data object DriveWarningCloseClicked : UI

    sealed interface PromoCuePointAction : UI {
        data class OnPrimaryButtonClick(val activity: Activity?) : PromoCuePointAction
        data object SkipPromoClick : PromoCuePointAction
        data class SendCountAnalytics(
            val actionType: OnboardingActionType,
            val isFinished: Boolean,
        ) : PromoCuePointAction

        /**
         * Nested here but implements CuePointUIAction, so it matches CuePointUIAction branches and
         * not PromoCuePointAction ones.
         */
        data object SendPromoShownAnalyticsEvent : CuePointUIAction
    }

    sealed interface Mss : UI {
        data class ShowMss(val isVisible: Boolean) : Mss
        /**
         * Seasons are picked by number, while episodes below are picked by a String video id.
         */
        data class OnMssSeasonSelected(val seasonNumber: Int) : Mss
        data class OnMssEpisodeSelected(val videoId: String) : Mss
        data object OnRetry : Mss
    }

    sealed interface CuePointUIAction : UI

    data object WatchCaptions : CuePointUIAction
    data object SkipIntro : CuePointUIAction
    data object WatchNext : CuePointUIAction
    data object WatchNextRecommendation : CuePointUIAction

    data object DisableCuePoint : CuePointUIAction
    data object DisableAd : CuePointUIAction

    sealed interface ContinueWatchingDialogAction : UI {
        data object OnContinueClicked : ContinueWatchingDialogAction
        data object OnReplayClicked : ContinueWatchingDialogAction
    }

    sealed interface Pip : UI {
        data object PipClicked : Pip
        data class PipModeChanged(val isInPictureInPicture: Boolean) : Pip
    }

    sealed interface ChangeProfile: UI {
        data object OnChangeProfileClicked: ChangeProfile
        data object OnExitClicked: ChangeProfile
        /**
         * Carries two separate flags, so a handler can react to a changed profile and to hiding
         * the stub independently.
         */
        data class ChangeProfileCompleted(val isProfileChanged: Boolean, val isNeedHideAttentionStub: Boolean) : ChangeProfile
    }
}
