/*
 * Builds the next playback target from a video stub and recovers a target held back by access
 * requirements. createTargetPlaybackModel overlays stub data on the current model field by field.
 * The PlayerState extensions take the pending restricted target first, and otherwise the model
 * carried by a subscription or auth error, which they wrap in a restore action.
 */
package one.premier.features.player.data

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.errors.PlayerRequirementsError
import one.premier.features.player.plugins.content.VideoContent

/**
 * Создание [PlaybackModel] для следующего воспроизведения.
 */
fun PlaybackModel.createTargetPlaybackModel(
    videoContentStub: VideoContent.Stub
): PlaybackModel {
    // Track episode data is used only when the track id equals the stub's video id, and a missing
    // trackInfo or track id counts as a match. For example, track id 5 with video id 7 keeps the
    // current type, season and episode.
    val isTrackMatch = videoContentStub.trackInfo
        ?.id
        ?.let { trackId -> trackId == videoContentStub.videoId }
        ?: true

    // Each field falls back to its current value when the stub lacks it, so a stub without
    // trackInfo changes only videoId.
    return copy(
        contentInfo = contentInfo.copy(
            contentId = videoContentStub.trackInfo?.tv?.id ?: contentInfo.contentId,
            slug = videoContentStub.trackInfo?.tv?.slug ?: contentInfo.slug,
            filmType = videoContentStub.trackInfo?.tv?.type ?: contentInfo.filmType,
            seasonsCount = videoContentStub.trackInfo?.tv?.seasonsCount ?: contentInfo.seasonsCount
        ),
        currentVideoInfo = currentVideoInfo.copy(
            videoId = videoContentStub.videoId,
            typeInfo = if (isTrackMatch) {
                videoContentStub.trackInfo?.type?.name ?: currentVideoInfo.typeInfo
            } else {
                currentVideoInfo.typeInfo

            },
            episodeNumber = if (isTrackMatch) {
                videoContentStub.trackInfo?.episode ?: currentVideoInfo.episodeNumber
            } else {
                currentVideoInfo.episodeNumber
            },
            seasonNumber = if (isTrackMatch) {
                videoContentStub.trackInfo?.season ?: currentVideoInfo.seasonNumber
            } else {
                currentVideoInfo.seasonNumber
            },
            episodesCount = videoContentStub.trackInfo
                ?.tv
                ?.episodesCount
                ?: currentVideoInfo.episodesCount
        )
    )
}

fun PlayerState.getPlaybackTargetFromRequirementsError(): PlaybackModel? {
    // The pending target takes precedence over the error, and any other error type or no error
    // yields null.
    return pendingRestrictedPlaybackTarget
        ?: when (val error = requirementsError) {
            is PlayerRequirementsError.SubscriptionRequired -> error.playbackModel
            is PlayerRequirementsError.AuthRequired -> error.playbackModel
            else -> null
        }
}

fun PlayerState.getRestorePlaybackTargetAction(): UpdateAction.RestorePlaybackTarget? {
    val target = getPlaybackTargetFromRequirementsError()
        ?: return null

    return UpdateAction.RestorePlaybackTarget(playbackModel = target)
}
