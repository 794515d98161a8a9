/*
 * Converts film videos into section items for display and hands the freemium marking to
 * FreemiumMapper. The paged overload keeps the next-page URL, while the list overload returns the
 * items alone. Both drop videos that are null or have no id.
 */
package gpm.tnt_premier.featureFilmDetail.sections.mappers

import gpm.tnt_premier.domain.entity.pairWith
import gpm.tnt_premier.featureBase.mappers.FreemiumMapper
import gpm.tnt_premier.featureFilmDetail.sections.model.SectionItemExtras
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.Root
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.objects.paging.NextPageInfo
import javax.inject.Inject

class SectionMapper @Inject constructor (
    private val freemiumMapper: FreemiumMapper,
){
    /**
     * A null results list yields an empty list, and a null next URL yields a null next page.
     */
    fun map(
        videosResult: Root<FilmVideo>,
        freemium: AppConfig.Freemium.FreemiumFilmVideoTag? = null,
        needShowFreemium: Boolean = false,
    ): Pair<List<SectionItem>, NextPageInfo.Url?> =
        videosResult.results
            ?.mapNotNull {
                mapFilmVideo(it, freemium, needShowFreemium)
            }
            .orEmpty()
            .pairWith(videosResult.next?.let { url -> NextPageInfo.Url(url) })

    fun mapFilmVideo(
        filmVideo: FilmVideo?,
        freemium: AppConfig.Freemium.FreemiumFilmVideoTag?,
        needShowFreemium: Boolean,
    ): SectionItem? {
        return if (filmVideo == null) {
            null
        } else {
            // A null id returns null from the whole function, so the callers' mapNotNull drops the
            // video: results [no id, id "a"] give one item. A missing title or trackId becomes an
            // empty string, and a missing allowDownload becomes false.
            SectionItem(
                id = filmVideo.id ?: return null,
                title = filmVideo.title ?: "",
                thumbnail = filmVideo.thumbnailUrl,
                isSelectable = true,
                extras = SectionItemExtras(
                    season = filmVideo.season,
                    episode = filmVideo.episode,
                    allowDownload = filmVideo.allowDownload ?: false
                ),
                freemium = freemiumMapper.mapToFreemium(
                    filmVideo = filmVideo,
                    freemium = freemium,
                    needShowFreemium = needShowFreemium,
                ),
                trackId = filmVideo.trackId ?: "",
            )
        }
    }

    fun map(
        filmVideos: List<FilmVideo>,
        freemium: AppConfig.Freemium.FreemiumFilmVideoTag?,
        needShowFreemium: Boolean,
    ): List<SectionItem> = filmVideos.mapNotNull {
        mapFilmVideo(it, freemium, needShowFreemium)
    }
}
