/*
 * Turns a paged Root<FilmVideo> response into VideosItem rows plus an optional next-page link.
 * FreemiumMapper supplies each row's freemium data, and ResourceManager supplies the text for
 * empty descriptions.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.mappers

import gpm.tnt_premier.domain.entity.ifNullOrEmpty
import gpm.tnt_premier.domain.entity.pairWith
import gpm.tnt_premier.featureBase.mappers.FreemiumMapper
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.paging.NextPageInfo
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

class VideosDetailsMapper @Inject constructor(
    private val resourceManager: ResourceManager,
    private val freemiumMapper: FreemiumMapper
) {

    /**
     * onItem runs once per built item, in result order, before the list is returned. freemium and
     * needShowFreemium pass unchanged to FreemiumMapper.
     */
    fun map(
        videosResult: Root<FilmVideo>,
        freemium: AppConfig.Freemium.FreemiumFilmVideoTag? = null,
        needShowFreemium: Boolean = false,
        onItem: (VideosItem) -> Unit = {}
    ): Pair<List<VideosItem>, NextPageInfo.Url?> {
        // Null results give an empty list. Null entries and entries without an id are dropped, so
        // five results with one null and one missing id give three items.
        val videos = videosResult.results?.mapNotNull { video ->
            video ?: return@mapNotNull null
            val id = video.id ?: return@mapNotNull null
            VideosItem(
                id = id,
                title = video.title.orEmpty(),
                imageUrl = video.thumbnailUrl,
                description = video.description.ifNullOrEmpty(resourceManager.getString(R.string.film_details_video_description_empty)),
                episode = video.episode,
                season = video.season,
                isDownloadAllowed = video.allowDownload,
                freemiumInfo = freemiumMapper.mapToFreemium(video, freemium, needShowFreemium),
                trackId = video.trackId.orEmpty()
            ).also(onItem)
        } ?: emptyList()
        // A present next link is wrapped as NextPageInfo.Url; null means there is no further page.
        return videos.pairWith(videosResult.next?.let { NextPageInfo.Url(it) })
    }
}
