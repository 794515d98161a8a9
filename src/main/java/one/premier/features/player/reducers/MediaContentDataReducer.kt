/*
 * Keeps the playing item's description in PlayerState up to date. An initial load builds a fresh
 * PlaybackModel from the action's flat fields. A track change rewrites the video and content parts
 * from the new track's info and updates the media source to match. Restoring a target swaps in a
 * saved model and aligns the source's ids with it. Source replacement and restriction updates are
 * plain field copies.
 */
package one.premier.features.player.reducers

import one.premier.features.player.actions.UpdateAction
import one.premier.features.player.data.ContentInfo
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.data.PlayerState
import one.premier.features.player.data.VideoInfo
import one.premier.features.player.data.VideoLaunchedFromParam

@Suppress("AccessorLikeMethodForProperty")
internal class MediaContentDataReducer : IPlayerReducer<UpdateAction.MediaContentDataUpdate> {
    override fun reduce(
        currentState: PlayerState,
        action: UpdateAction.MediaContentDataUpdate,
    ): PlayerState =
        when (action) {
            is UpdateAction.InitialMediaDataUpdated -> {
                // The whole PlaybackModel is replaced, so nothing from an earlier model survives.
                // Episode and season counts are not set here.
                val contentInfo = ContentInfo(
                    contentId = action.contentId,
                    slug = action.slug,
                    mediaType = action.mediaType,
                    filmType = action.filmType,
                    ageRestriction = action.ageRestriction,
                )

                val videoInfo = VideoInfo(
                    videoId = action.filmVideoId,
                    typeInfo = action.filmVideoTypeInfo,
                    episodeNumber = action.episode,
                    seasonNumber = action.season,
                )

                val initialMediaInfo = PlaybackModel(
                    contentInfo = contentInfo,
                    currentVideoInfo = videoInfo,
                )
                // Promo onboarding params are only touched when already present. Their tvSlug
                // follows the new slug, and a null set stays null.
                currentState.copy(
                    playbackModel = initialMediaInfo,
                    channelUi = action.channelInfo,
                    promoVideoOnboardingParams = currentState.promoVideoOnboardingParams?.copy(
                        tvSlug = action.slug
                    ),
                )
            }

            is UpdateAction.TrackInfoUpdated -> {
                val trackInfo = action.trackInfo
                val currentMediaInfo = currentState.playbackModel
                // If there is no model yet or the track info is null, nothing changes. A
                // TrackInfoUpdated that arrives before InitialMediaDataUpdated is ignored.
                if (currentMediaInfo != null && trackInfo != null) {
                    // The copy keeps fields that are not named here. typeInfo stores the enum's
                    // name, and episodesCount becomes null when the track has no tv.
                    val newVideoInfo = currentMediaInfo.currentVideoInfo.copy(
                        videoId = trackInfo.id,
                        typeInfo = trackInfo.type?.name,
                        episodeNumber = trackInfo.episode,
                        seasonNumber = trackInfo.season,
                        episodesCount = trackInfo.tv?.episodesCount,
                    )
                    // When trackInfo.tv is null, contentId, slug and filmType are set to null
                    // rather than kept, and seasonsCount becomes 0.
                    val newContentInfo = currentMediaInfo.contentInfo.copy(
                        contentId = trackInfo.tv?.id,
                        slug = trackInfo.tv?.slug,
                        filmType = trackInfo.tv?.type,
                        seasonsCount = trackInfo.tv?.seasonsCount ?: 0,
                    )
                    val newMediaInfo = currentMediaInfo.copy(
                        contentInfo = newContentInfo,
                        currentVideoInfo = newVideoInfo,
                    )
                    // A track change marks the launch origin as UNKNOWN. The media source is only
                    // rewritten when one already exists.
                    currentState.copy(
                        playbackModel = newMediaInfo,
                        mediaContentSource = currentState.mediaContentSource?.updateMediaContentSource(
                            trackInfo
                        ),
                        videoLaunchedFromParam = VideoLaunchedFromParam.UNKNOWN,
                    )
                } else {
                    currentState
                }
            }

            is UpdateAction.UpdateMediaSource -> {
                currentState.copy(
                    mediaContentSource = action.mediaContentSource
                )
            }

            is UpdateAction.RestorePlaybackTarget -> {
                // The saved model replaces the current one. An existing media source gets the
                // restored video id and content id so both agree, while a null source stays null.
                currentState.copy(
                    playbackModel = action.playbackModel,
                    mediaContentSource = currentState.mediaContentSource?.updateMediaInfo(
                        mediaInfo = currentState.mediaContentSource.mediaInfo.copy(
                            filmVideoId = action.playbackModel.currentVideoInfo.videoId,
                            contentId = action.playbackModel.contentInfo.contentId,
                        )
                    )
                )
            }

            is UpdateAction.RestrictionUpdated -> {
                currentState.copy(restrictions = action.restrictions)
            }
        }
}
