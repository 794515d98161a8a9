/*
 * Defines the closed set of update messages a player can receive, each a data class carrying its
 * new values or a data object when there is no payload. Everything derives from UpdateAction,
 * itself a PlayerAction, and is grouped under nested sealed interfaces (media content, PiP,
 * lifecycle, resume point, gestures, promo, season selection, stage, errors, cue points,
 * continue-watching dialog). A receiver can therefore match a whole group with one `is` check, or
 * use an exhaustive `when` that the compiler rechecks whenever a new subtype is added here.
 */
package one.premier.features.player.actions

import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.objects.uma.TrackInfoDto
import gpm.tnt_premier.objects.video.PromoVideo
import gpm.tnt_premier.objects.video.PromoVideoOnboardingParams
import kotlinx.collections.immutable.ImmutableList
import one.premier.base.player.data.AudioTrackModel
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.data.AdIndicator
import one.premier.features.player.data.CuePoint
import one.premier.features.player.data.OrientationState
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.PlayerConfig
import one.premier.features.player.data.RecommendationData
import one.premier.features.player.data.Restrictions
import one.premier.features.player.data.SwipeControlMode
import one.premier.features.player.data.UiAppearance
import one.premier.features.player.data.VideoLaunchedFromParam
import one.premier.features.player.data.Volume
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaType
import one.premier.features.player.data.errors.PlayerError
import one.premier.features.player.data.errors.PlayerStub
import one.premier.features.player.playbackspeed.PlaybackSpeedType
import one.premier.features.player.presentation.ChannelProgramUi
import one.premier.features.player.presentation.ChannelUi
import ru.renritec.player.ui.gestures.common.zoom.PlayerSurfaceZoomGesturesState

/**
 * Sealed, so every implementation lives in this module and a `when` over UpdateAction needs no
 * else branch; adding a subtype forces each exhaustive `when` to handle it.
 */
sealed interface UpdateAction : PlayerAction {
    data class SetVideoLaunchedFromParam(val param: VideoLaunchedFromParam) : UpdateAction
    data class PlayerConfigUpdated(
        val playerConfig: PlayerConfig,
    ) : UpdateAction

    /**
     * Marker grouping the actions that change what is being played or its metadata, so a receiver
     * can match them together with one `is MediaContentDataUpdate` check.
     */
    sealed interface MediaContentDataUpdate : UpdateAction

    /**
     * Only mediaType is required; every other field defaults to null, so a caller can send just
     * the media type and leave unknown details unset.
     */
    data class InitialMediaDataUpdated(
        val mediaType: MediaType,
        val slug: String? = null,
        val contentId: String? = null,
        val filmType: FilmType? = null,
        val ageRestriction: Int? = null,
        val filmVideoId: String? = null,
        val filmVideoTypeInfo: String? = null,
        val episode: Int? = null,
        val season: Int? = null,
        val channelInfo: ChannelUi? = null,
    ) : MediaContentDataUpdate

    /**
     * trackInfo is nullable, so this action can also carry the absence of track info.
     */
    data class TrackInfoUpdated(
        val trackInfo: TrackInfoDto?,
    ) : MediaContentDataUpdate

    data class UiAppearanceUpdated(
        val uiAppearance: UiAppearance,
    ) : UpdateAction

    /**
     * Carries a complete PlaybackModel in one action instead of separate field updates.
     */
    data class RestorePlaybackTarget(
        val playbackModel: PlaybackModel,
    ) : MediaContentDataUpdate

    data class UpdateMediaSource(
        val mediaContentSource: MediaContentSource,
    ) : MediaContentDataUpdate

    data class RestrictionUpdated(
        val restrictions: Restrictions,
    ) : MediaContentDataUpdate

    /**
     * Data object with no payload: every dispatch is the same instance, and equality and toString
     * come from the data object.
     */
    data object QualityWarningAgreed : UpdateAction

    data class VideoQualityChanged(
        val videoQuality: VideoQuality,
    ) : UpdateAction

    data class PlaybackSpeedChanged(
        val playbackSpeed: PlaybackSpeedType,
    ) : UpdateAction

    data class OrientationChanged(
        val orientationState: OrientationState,
    ) : UpdateAction

    data object PlayerClosing : UpdateAction

    /**
     * Groups both PiP actions, PipModeChanged here and IsPipAvailableChanged further down, so one
     * `is PipUpdateAction` check matches both.
     */
    sealed interface PipUpdateAction : UpdateAction

    data class PipModeChanged(
        val isInPictureInPicture: Boolean,
    ) : PipUpdateAction

    /**
     * Closed pair: Resumed has no data, while Paused records two flags captured at the moment of
     * pausing.
     */
    sealed interface UpdateLifecycleState : UpdateAction {
        data object Resumed : UpdateLifecycleState
        data class Paused(
            val wasPlayerStopped: Boolean,
            val wasPlaying: Boolean,
        ) : UpdateLifecycleState
    }

    /**
     * Each subtype changes a single piece of resume information, and Clear resets it without a
     * payload.
     */
    sealed interface UpdateResumePointState : UpdateAction {
        data class UpdateResumePoint(
            val resumePointMs: Long,
        ) : UpdateResumePointState

        data class UpdatePlayWhenReady(
            val playWhenReady: Boolean,
        ) : UpdateResumePointState

        /**
         * contentPositionMs is a nullable Long in milliseconds, unlike resumePointMs, so a null
         * position can be sent.
         */
        data class UpdateContentPosition(
            val contentPositionMs: Long?,
        ) : UpdateResumePointState

        data object Clear : UpdateResumePointState

        data class UpdateAskContinueToPlay(
            val askContinueToPlay: Boolean,
        ) : UpdateResumePointState
    }

    /**
     * Volume and brightness each come as a current value and a start position, and all four
     * payloads are nullable so a value can be cleared.
     */
    sealed interface UpdateGesture : UpdateAction {
        data class UpdateVolume(
            val volume: Volume?,
        ) : UpdateGesture

        data class UpdateBrightness(
            val brightness: Float?,
        ) : UpdateGesture

        data class UpdateVolumeStartPosition(
            val volume: Float?,
        ) : UpdateGesture

        data class UpdateBrightnessStartPosition(
            val brightness: Float?,
        ) : UpdateGesture
    }

    /**
     * Groups the promo-related actions; only UpdatePromoVideo and UpdateIsAddedToFavorites carry
     * data.
     */
    sealed interface PromoUpdateAction : UpdateAction {
        data class UpdatePromoVideo(
            val promoVideo: PromoVideo,
        ) : PromoUpdateAction

        data object ShowCuePoints : PromoUpdateAction

        data object PrimaryButtonClicked : PromoUpdateAction

        data class UpdateIsAddedToFavorites(
            val isAdded: Boolean,
        ) : PromoUpdateAction
    }

    sealed interface MssUpdateAction : UpdateAction {
        /**
         * Result<*> is star-projected, so the success value has no fixed type here and a receiver
         * must check or cast it before use.
         */
        data class UpdateLoadingResult(
            val result: Result<*>,
        ) : MssUpdateAction

        data class ShowMss(
            val isVisible: Boolean,
        ) : MssUpdateAction

        data object SetSeasonsPending : MssUpdateAction

        data class UpdatedSelectedSeason(
            val seasonNumber: Int,
        ) : MssUpdateAction

        data object ResetMss : MssUpdateAction
    }

    /**
     * Groups the stage actions declared below it through PlayerInitialized,
     * StartPreparingPlayerData and SwitchToMainContentAfterPromo.
     */
    sealed interface StageUpdateAction : UpdateAction

    data object PlayerInitializing : StageUpdateAction

    /**
     * forPromo defaults to false, so a caller that omits it produces a non-promo initialization.
     */
    data class PlayerInitialized(
        val zoomGesturesState: PlayerSurfaceZoomGesturesState,
        val forPromo: Boolean = false,
    ) : StageUpdateAction

    /**
     * promoOnboardingParams defaults to null, so a start without promo onboarding needs only the
     * content source.
     */
    data class StartPreparingPlayerData(
        val mediaContentSource: MediaContentSource,
        val promoOnboardingParams: PromoVideoOnboardingParams? = null
    ) : StageUpdateAction

    data object StartPreparingPromoData : StageUpdateAction

    data object MainContentPlaybackStarted : StageUpdateAction

    data object PlaybackStarted : StageUpdateAction

    data object SwitchToMainContentAfterPromo : StageUpdateAction

    /**
     * Both error actions take nullable payloads, so a null error or stub can be sent through the
     * same action.
     */
    sealed interface ErrorUpdateAction : UpdateAction

    data class RequirementsError(
        val error: PlayerError?,
    ) : ErrorUpdateAction

    data class StubError(
        val stub: PlayerStub?,
    ) : ErrorUpdateAction

    data class IsPipAvailableChanged(
        val isPipAvailable: Boolean,
    ) : PipUpdateAction

    data class IsPausedByUserUpdated(
        val isPausedByUser: Boolean,
    ) : UpdateAction

    data class IsPausedByDeeplinkUpdated(
        val isPausedByDeeplink: Boolean,
    ) : UpdateAction

    data class AudioTrackChanged(
        val audioTrackModel: AudioTrackModel,
    ) : UpdateAction

    /**
     * textTrackModel is nullable, unlike AudioTrackChanged, so a null text track can be sent.
     */
    data class TextTrackChanged(
        val textTrackModel: TextTrackModel?,
    ) : UpdateAction

    data class AdOverlayChanged(
        val isActive: Boolean,
    ) : UpdateAction

    data class CurrentProgramUpdated(
        val currentProgram: ChannelProgramUi?,
    ) : UpdateAction

    data class UpdateSwipeControlMode(
        val swipeControlMode: SwipeControlMode?,
    ) : UpdateAction

    data class UpdateAdIndicators(
        val adIndicators: List<AdIndicator>?,
    ) : UpdateAction

    /**
     * Groups InitCuePoints, UpdateCurrentCuePoint, UpdateCuePointTimeRestore,
     * InteractPositionCuePoint and SetRecommendationData.
     */
    sealed interface CuePointStateAction : UpdateAction

    sealed interface ContinueWatchingDialogUpdate : UpdateAction {
        data object Hide : ContinueWatchingDialogUpdate

        /**
         * thumbnailUrl has no default, so it must be passed explicitly, even as null, while the
         * other two fields can be left out and default to null.
         */
        data class Show(
            val titleForPlayer: String? = null,
            val name: String? = null,
            val thumbnailUrl: String?,
        ) : ContinueWatchingDialogUpdate
    }

    /**
     * Carries the cue points both as an ordered list and as a map keyed by seconds; nothing here
     * checks that the two hold the same entries.
     */
    data class InitCuePoints(
        val cuePoints: ImmutableList<CuePoint>,
        val trackNumber: Int,
        val title: String?,
        val cuePointBySeconds: Map<Long, CuePoint>,
    ) : CuePointStateAction

    data class UpdateCurrentCuePoint(
        val cuePoint: CuePoint? = null,
    ) : CuePointStateAction

    /**
     * timeRestoreSec is in seconds and defaults to 0, so UpdateCuePointTimeRestore() with no
     * arguments sends zero.
     */
    data class UpdateCuePointTimeRestore(
        val timeRestoreSec: Long = 0,
    ) : CuePointStateAction

    data class InteractPositionCuePoint(
        val positionSec: Long,
    ) : CuePointStateAction

    /**
     * Declared under CuePointStateAction, so a receiver matching that group also gets
     * recommendation updates, including null.
     */
    data class SetRecommendationData(
        val recommendationData: RecommendationData?,
    ) : CuePointStateAction
}
