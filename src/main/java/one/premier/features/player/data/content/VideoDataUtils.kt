/*
 * Maps a VideoData to the Premier content source and the launch options used to start playback,
 * copying fields directly.
 */
package one.premier.features.player.data.content

import gpm.tnt_premier.objects.video.VideoData

fun VideoData.toMediaContentSource(isTvShow: Boolean = false): MediaContentSource.Premier {
    // Channel ids stay null. The type comes from MediaType.fromString on contentType. isTvShow is
    // the only field not read from VideoData.
    return MediaContentSource.Premier(
        MediaInfo(
            filmVideoId = filmVideoId,
            channelAndGroupIds = null,
            type = MediaType.fromString(contentType),
            contentId = contentId,
            slug = slug,
            season = season,
            isTvShow = isTvShow,
        )
    )
}

fun VideoData.toMediaLaunchOptions(): MediaLaunchOptions {
    return MediaLaunchOptions(askContinuePlay = askContinuePlay, promoVideoOnboardingParams = promoVideoOnboardingParams)
}
