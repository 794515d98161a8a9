/*
 * Fetches one recommended next video for the player and turns it into the image and playable
 * source that RecommendationData carries. getRecommendationData calls the accessor's feed
 * endpoint, picks the first result whose video id differs from the current one, and maps that
 * result. A failed call, an empty list or a missing field yields null rather than an exception.
 */
package one.premier.features.player.provider

import gpm.tnt_premier.featureflags.LoadShelfWithNoCacheRemoteFlag
import gpm.tnt_premier.objects.FilmType
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor

import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.features.player.data.RecommendationData
import one.premier.features.player.data.content.MediaContentSource
import one.premier.features.player.data.content.MediaType

class RecommendationRepository(
    private val api: IUmaOnlineAccessor,
    private val deviceInfoFeature: DeviceInfoFeature,
) {
    private val loadShelfWithNoCacheFlag by lazy { LoadShelfWithNoCacheRemoteFlag() }

    /**
     * Returns null when the call throws, when no result differs from filmVideoId, or when the
     * chosen item has no video id, film entity or picture; e.g. results [A, B] with filmVideoId A
     * pick B.
     */
    suspend fun getRecommendationData(filmVideoId: String, contentId: String) : RecommendationData? {
        return runCatching {
            val platform = deviceInfoFeature.platform
            // false asks the backend to skip its cache, null leaves the default behaviour
            val withCache = if (loadShelfWithNoCacheFlag.isLoadingWithNoCache()) false else null
            api.getFeedNextBestVideo(
                filmVideoId,
                "next_best_item",
                "banner",
                "next_best_item",
                contentId,
                "app",
                platform,
                "predicto",
                "hwi_vod_id",
                withCache,
            )
        }
            .getOrNull()
            ?.result
            ?.results
            // skip the video that is currently being watched
            ?.firstOrNull { it.video?.id != filmVideoId }
            ?.let {
                // The return null inside let leaves getRecommendationData itself, so a blank id
                // ends the lookup rather than moving on to the next result.
                val id = it.video?.id.orEmpty().ifEmpty { return null }
                val filmEntity = it.filmEntity ?: return null
                val image = filmEntity.picture.orEmpty().ifEmpty { return null }
                // A type name that hasEpisodes accepts gives PLAYLIST; any other name, including a
                // missing type read as empty, gives COMMON.
                val mediaType = if (FilmType.NAMES.hasEpisodes(filmEntity.type?.name.orEmpty())) MediaType.PLAYLIST else MediaType.COMMON
                val content = MediaContentSource.Premier.buildVod(id, mediaType, filmEntity.id)
                RecommendationData(image, content)
            }
    }

    companion object
}
