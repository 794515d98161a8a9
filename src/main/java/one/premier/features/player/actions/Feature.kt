/*
 * Defines the closed set of player actions as value objects, each carrying only the inputs one
 * handler step needs. The actions are grouped by nested interfaces: playback requests,
 * resume-point handling, ads, promo video, current-program updates, errors, cue points and
 * background-player lifecycle. `data object` entries have no fields and mark a bare event, while
 * data classes give value equality over their parameters.
 */
package one.premier.features.player.actions

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

import gpm.tnt_premier.objects.video.PromoVideoOnboardingParams

import kotlinx.collections.immutable.ImmutableList

import one.premier.features.player.data.CuePoint
import one.premier.features.player.data.VideoLaunchedFromParam
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaLaunchOptions
import one.premier.features.player.data.errors.PlayerError
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.plugins.content.VideoContent

import ru.renritec.adsdk.api.playoptions.AdvertItem

/**
 * Sealed, so every direct subtype must live in this package and module. A `when` over Feature can
 * be exhaustive, but the nested non-sealed interfaces can still gain implementations elsewhere.
 */
sealed interface Feature : PlayerAction {

    data object FetchRecommendation : Feature

    /**
     * Defaults to false, so callers outside the promo flow can omit the argument.
     */
    data class InitMediaSessionPlayer(val initForPromo: Boolean = false) : Feature

    /**
     * `reason` is a plain Int here, unlike the annotated discontinuity reason in
     * CuePointAction.OnPlayerPositionDiscontinuity.
     */
    data class MediaItemTransition(
        val videoContent: VideoContent,
        val mediaItem: MediaItem,
        val reason: Int
    ) : Feature

    /**
     * Carries both the old and new positions so a handler can compare where playback was with
     * where it jumped to. The cue-point variant adds the reason.
     */
    data class PositionDiscontinuity(
        val oldPosition: Player.PositionInfo,
        val newPosition: Player.PositionInfo
    ) : Feature

    data class PreloadNeighbors(
        val currentVideoId: String,
        val contentId: String
    ) : Feature

    /**
     * Only the content source is required; launch options default to null and the launch origin
     * defaults to UNKNOWN.
     */
    data class PreparePlayerData(
        val mediaContentSource: MediaContentSource,
        val mediaLaunchOptions: MediaLaunchOptions? = null,
        val videoLaunchParams: VideoLaunchedFromParam = VideoLaunchedFromParam.UNKNOWN
    ) : Feature

    /**
     * All three flags default to false, so `CheckRestrictions()` requests a plain check.
     */
    data class CheckRestrictions(
        val shouldShowSubscription: Boolean = false,
        val isAuthorizedJustNow: Boolean = false,
        val skipPinCodeFlow: Boolean = false,
    ) : Feature

    data class FullscreenModeChanged(val isFullscreen: Boolean) : Feature

    data class ZoomHeaderPlayer(val videoAspectRatio: Float) : Feature

    data class ProcessReviewTrigger(val isSeriesChanged: Boolean) : Feature

    /**
     * Not sealed, so a `when` over PlayContent alone needs an else branch.
     */
    interface PlayContent : Feature

    /**
     * A null `startTimeMs` means no start time was given. PlayWithResolvedResumePoint, by
     * contrast, requires a non-null start time.
     */
    data class Play(
        val playWhenReady: Boolean,
        val startTimeMs: Long? = null,
    ) : PlayContent

    data class PlayMssMedia(
        val mediaContentSource: MediaContentSource,
        val startTimeMs: Long,
    ) : PlayContent

    data object PlayNext : PlayContent

    data object PlayRecommendation : PlayContent

    data class PlayWithResolvedResumePoint(
        val playWhenReady: Boolean,
        val startTimeMs: Long
    ) : PlayContent

    data object PlayMainContentAfterPromo : PlayContent

    interface ResumePoint : Feature {

        /**
         * `videoId` may be null, while the resume position itself is always supplied.
         */
        data class SetupResumePoint(
            val videoId: String?,
            val resumePointMs: Long
        ) : ResumePoint

        data class ResolveResumePoint(val playWhenReady: Boolean) : ResumePoint

        data object OnNewVideoStarted : ResumePoint
        data object OnResolveAdFlowCompleted : ResumePoint
        data object PauseMainContentWhenReady : ResumePoint
        data object OnResumePointContinue : ResumePoint
        data object OnResumePointReplay : ResumePoint
        data object OnRetryPlayback : ResumePoint
    }

    /**
     * Its members are declared at the Feature level rather than nested, so they are referenced as
     * Feature.AdsStarted and so on.
     */
    interface AdsAction : Feature

    /**
     * The playlist is nullable, so a null list is a distinct value from an empty one.
     */
    data class AdsSet(val advertPlaylist: List<AdvertItem>?) : AdsAction
    data object AdsStarted : AdsAction
    data object AdsEnded : AdsAction
    data object AdsCounterShown : AdsAction
    data object AdsStopped : AdsAction
    data class AdWatched(val name: String) : AdsAction

    interface PromoVideoAction : Feature {
        data object LoadingFailed : PromoVideoAction
        data object LoadedSuccessfully : PromoVideoAction
        data class LoadPromoVideo(val params: PromoVideoOnboardingParams) : PromoVideoAction
        data object SkipPromo : PromoVideoAction
        data object ResumeLoadingTimeout : PromoVideoAction
        data object PauseLoadingTimeout : PromoVideoAction
    }

    interface CurrentProgramUpdateAction : Feature {
        data object StartCurrentProgramUpdateProcess : CurrentProgramUpdateAction
        data object StopCurrentProgramUpdateProcess : CurrentProgramUpdateAction
    }

    /**
     * Sealed with exactly three implementations below, so a `when` over Error can cover every case
     * without an else branch.
     */
    sealed interface Error : Feature

    data class HandleError(val error: PlayerError) : Error
    /**
     * The stub is nullable, unlike the error payloads of the other two handlers.
     */
    data class HandleStubError(val stub: PlayerStub?) : Error
    data class HandleRequirementsError(val error: PlayerRequirementsError) : Error

    interface CuePointAction : Feature {
        data class OnPlayerPositionDiscontinuity(
            val oldPosition: Player.PositionInfo,
            val newPosition: Player.PositionInfo,
            val reason: @Player.DiscontinuityReason Int
        ) : CuePointAction

        data class View(
            val cuePoints: ImmutableList<CuePoint>,
            val trackNumber: Int,
            val title: String?
        ) : CuePointAction

        data object GoToNext : CuePointAction
        data object Cancel : CuePointAction
        data object DisableCuePoint : CuePointAction
    }

    /**
     * Sealed with exactly two cases: either the background player is initialised or it is not.
     */
    sealed interface BackgroundPlayerLifecycle : Feature {
        data object InitBackgroundPlayer : BackgroundPlayerLifecycle
        data object NoInit : BackgroundPlayerLifecycle
    }
}
