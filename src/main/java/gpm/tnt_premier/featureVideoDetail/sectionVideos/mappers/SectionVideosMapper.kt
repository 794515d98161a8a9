/*
 * Turns FilmVideo results into SectionItem rows for a video section, adding freemium data from
 * FreemiumMapper and season and episode extras. The Root overload maps the page's results through
 * the list overload. It pairs them with a NextPageInfo.Url built from the next link, or with null
 * when next is null.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.mappers

import gpm.tnt_premier.domain.entity.pairWith
import gpm.tnt_premier.featureBase.mappers.FreemiumMapper
import gpm.tnt_premier.featureVideoDetail.sectionVideos.models.SectionItemExtra
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.objects.paging.NextPageInfo
import javax.inject.Inject

class SectionVideosMapper @Inject constructor(
    private val freemiumMapper: FreemiumMapper
) {

    fun map(
        videosResult: Root<FilmVideo>,
        freemium: AppConfig.Freemium.FreemiumFilmVideoTag?,
        needShowFreemium: Boolean
    ): Pair<List<SectionItem>, NextPageInfo.Url?> {
        return map(videosResult.results, freemium, needShowFreemium)
            .pairWith(videosResult.next?.let { NextPageInfo.Url(it) })
    }

    fun map(
        videos: List<FilmVideo?>?,
        freemium: AppConfig.Freemium.FreemiumFilmVideoTag?,
        needShowFreemium: Boolean
    ): List<SectionItem> =
        videos?.mapNotNull { video ->
            video?.id?.let { videoId ->
                SectionItem(
                    id = videoId,
                    title = video.title ?: "",
                    imageUrl = video.thumbnailUrl,
                    isPlayable = true,
                    freemiumViewData = freemiumMapper.mapToFreemium(
                        filmVideo = video,
                        freemium = freemium,
                        needShowFreemium = needShowFreemium
                    ),
                    extras = SectionItemExtra(
                        season = video.season,
                        episode = video.episode
                    )
                )
            }
        }
            .orEmpty()
}
