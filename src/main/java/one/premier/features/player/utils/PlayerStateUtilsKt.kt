/*
 * Builds settings-menu lists from a PlayerState and logs which of its fields changed between two
 * states. getSettingsVideoQualities and getSettingsTextTracks only read the state. printDiff
 * compares the receiver, the old state, with the argument, the new state, one field at a time. It
 * hands each result to printDiffLog, which writes a debug line under UPDATE_TAG only for fields
 * that differ. Nothing is kept between calls.
 */
package one.premier.features.player.utils

import okhttp3.internal.toImmutableList
import one.premier.base.player.data.TextTrackModel
import one.premier.base.player.quality.VideoQuality
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.logger.playerLoggingFeature

/**
 * Labels that start each logged line, so a line such as "stage: …" can be matched to the field
 * compared in printDiff.
 */
private const val stagePrefix = "stage: "
private const val mediaContentSourcePrefix = "mediaContentSource: "
private const val playbackModelPrefix = "playbackModel: "
private const val resumePointStatePrefix = "resumePointState: "
private const val errorPrefix = "error: "
private const val playerConfigPrefix = "playerConfig: "
private const val preferredQualityTypePrefix = "prefferedQualityType: "
private const val preferredTextTrackPrefix = "prefferedTextTrack: "
private const val pipStatePrefix = "pipState: "
private const val isVisiblePrefix = "isVisible: "
private const val isPausedByUserPrefix = "isPausedByUser: "
private const val lifecycleStatePrefix = "lifecycleState: "
private const val exoPlayerStatePrefix = "exoPlayerState: "
private const val isFirstFrameRenderedPrefix = "isFirstFrameRendered: "
private const val promoVideoPrefix = "promoVideo: "
private const val cuePointStatePrefix = "cuePointState: "
private const val UPDATE_TAG = "PLAYER_STATE_TAG_update"

/**
 * Example: a source that is not live with [Auto, Lowest, X] gives [Auto, X], and a live one gives
 * [Auto, Lowest]. A null mediaContentSource counts as not live. The Auto fallback covers only a
 * null videoQualities, so an empty list stays empty.
 */
public fun PlayerState.getSettingsVideoQualities(): List<VideoQuality> = videoQualities?.filter { videoQuality ->
    // For live streams only Auto and Lowest are offered, otherwise everything except Lowest
    if (mediaContentSource?.isLiveStream == true) {
        videoQuality == VideoQuality.Auto || videoQuality == VideoQuality.Lowest
    } else {
        videoQuality != VideoQuality.Lowest
    }
} ?: listOf(VideoQuality.Auto)

/**
 * The result always starts with a null entry, followed by the tracks in their original order. With
 * textTracks null the result is [null], and it is returned as a read-only list.
 */
public fun PlayerState.getSettingsTextTracks() = mutableListOf<TextTrackModel?>(null).apply {
    textTracks?.let { tracks -> addAll(tracks) }
}.toImmutableList()

/**
 * Compares with equals, so passing null returns true when the state holds no requirements error.
 */
public fun PlayerState.hasSameRequirementsError(error: PlayerRequirementsError?): Boolean {
    return requirementsError == error
}

/**
 * Each description prints the new value, while hasChanges compares old with new. Inside
 * with(state), a bare this is the new state, so this@printDiff is the only way to reach the old
 * one. Swapping them would log the old values instead.
 */
public fun PlayerState.printDiff(state: PlayerState) = with(state) {
    this@printDiff.printDiffLog(
        description = "$stagePrefix${this.playerStage}",
        hasChanges = this@printDiff.playerStage != this.playerStage,
    )
    // Only the contentId, videoId and type of the new source are printed, or "null" when there is
    // none. The change check compares the whole source, so a change in any other field logs a line
    // that may look the same as before.
    this@printDiff.printDiffLog(
        description = "${mediaContentSourcePrefix}${
            this.mediaContentSource?.let { source ->
                val contentId = source.mediaInfo.contentId
                val videoId = source.mediaInfo.filmVideoId
                val type = source.mediaInfo.type
                "contentId=$contentId, videoId=$videoId, type=$type"
            }
        }",
        hasChanges = this@printDiff.mediaContentSource != this.mediaContentSource,
    )
    this@printDiff.printDiffLog(
        description = "$playbackModelPrefix${this.playbackModel}",
        hasChanges = this@printDiff.playbackModel != this.playbackModel,
    )
    this@printDiff.printDiffLog(
        description = "$resumePointStatePrefix${this.resumePointState}",
        hasChanges = this@printDiff.resumePointState != this.resumePointState,
    )
    // Only the error's class simple name is logged, for example "error: SubscriptionRequired",
    // while the change check compares the whole error object.
    this@printDiff.printDiffLog(
        description = "$errorPrefix${this.requirementsError?.javaClass?.simpleName}",
        hasChanges = this@printDiff.requirementsError != this.requirementsError,
    )
    this@printDiff.printDiffLog(
        description = "$playerConfigPrefix${this.playerConfig}",
        hasChanges = this@printDiff.playerConfig != this.playerConfig,
    )
    this@printDiff.printDiffLog(
        description = "$preferredQualityTypePrefix${this.playbackConfig.preferredVideoQuality}",
        hasChanges = this@printDiff.playbackConfig.preferredVideoQuality != this.playbackConfig.preferredVideoQuality,
    )
    this@printDiff.printDiffLog(
        description = "$preferredTextTrackPrefix${this.playbackConfig.preferredTextTrack}",
        hasChanges = this@printDiff.playbackConfig.preferredTextTrack != this.playbackConfig.preferredTextTrack,
    )
    this@printDiff.printDiffLog(
        description = "$pipStatePrefix${this.pictureInPictureState}",
        hasChanges = this@printDiff.pictureInPictureState != this.pictureInPictureState,
    )
    this@printDiff.printDiffLog(
        description = "$isVisiblePrefix${this.isVisible}",
        hasChanges = this@printDiff.isVisible != this.isVisible,
    )
    this@printDiff.printDiffLog(
        description = "$isPausedByUserPrefix${this.isPausedByUser}",
        hasChanges = this@printDiff.isPausedByUser != this.isPausedByUser,
    )
    this@printDiff.printDiffLog(
        description = "$lifecycleStatePrefix${this.lifecycleState}",
        hasChanges = this@printDiff.lifecycleState != this.lifecycleState,
    )
    // The check compares the .value of each exoPlayerState, but the description prints the holder
    // itself through its toString.
    this@printDiff.printDiffLog(
        description = "$exoPlayerStatePrefix${this.exoPlayerState}",
        hasChanges = this@printDiff.exoPlayerState.value != this.exoPlayerState.value,
    )
    this@printDiff.printDiffLog(
        description = "$isFirstFrameRenderedPrefix${this.isFirstFrameRendered}",
        hasChanges = this@printDiff.isFirstFrameRendered != this.isFirstFrameRendered,
    )
    this@printDiff.printDiffLog(
        description = "$promoVideoPrefix${this.promoVideo?.videoId}",
        hasChanges = this@printDiff.promoVideo != this.promoVideo,
    )
    // The description joins the title, the number of cue points and the current cue point's name.
    // It prints "null" when there is no current cue point.
    this@printDiff.printDiffLog(
        description = "$cuePointStatePrefix${this.cuePointState.title}, " +
            "${this.cuePointState.cuePoints.size}, ${this.cuePointState.currentCuePoint?.name}",
        hasChanges = this@printDiff.cuePointState != this.cuePointState,
    )
}

// Logs the description only when the compared value has changed
private fun PlayerState.printDiffLog(
    description: String,
    hasChanges: Boolean,
) {
    // When nothing changed, nothing is logged, so two equal states produce no output.
    if (hasChanges) {
        playerLoggingFeature.d(UPDATE_TAG) { description }
    }
}
