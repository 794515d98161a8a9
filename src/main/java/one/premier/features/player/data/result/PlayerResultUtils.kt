/*
 * Converts playback models into PlayerResult values holding the identifiers of the content being
 * played.
 */
package one.premier.features.player.data.result

import gpm.tnt_premier.objects.video.PlayerResult
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.content.MediaContentSource

/**
 * Takes the content id and slug from contentInfo and the rest from currentVideoInfo; the final
 * argument is null.
 */
fun PlaybackModel.toPlayerResult(): PlayerResult {
    return PlayerResult(
        contentId = contentInfo.contentId,
        slug = contentInfo.slug,
        seasonNumber = currentVideoInfo.seasonNumber,
        episodeNumber = currentVideoInfo.episodeNumber,
        videoId = currentVideoInfo.videoId,
        typeInfo = currentVideoInfo.typeInfo,
        null
    )
}

/**
 * Sets only the content id and the film video id, so every other PlayerResult field keeps its
 * default.
 */
fun MediaContentSource.toPlayerResult(): PlayerResult {
    return PlayerResult(
        contentId = mediaInfo.contentId,
        videoId = mediaInfo.filmVideoId
    )
}
