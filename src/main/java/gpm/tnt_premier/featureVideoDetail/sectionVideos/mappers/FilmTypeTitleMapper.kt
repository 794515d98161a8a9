/*
 * Picks the heading for a film's video list through ResourceManager. A Show gets the all-releases
 * string, and every other FilmTypeInfo gets the all-episodes string.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.mappers

import gpm.tnt_premier.domain.entity.video.FilmTypeInfo
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.mappers.FilmTypeMapper
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class FilmTypeTitleMapper @Inject constructor(
    private val resourceManager: ResourceManager,
    private val filmTypeMapper: FilmTypeMapper
) {

    /**
     * The raw name goes through FilmTypeMapper first, and whichever type that returns is titled by
     * mapTypeToTitle.
     */
    fun mapNameToTitle(type: String?): String =
        mapTypeToTitle(filmTypeMapper.mapNameToType(type))

    fun mapTypeToTitle(type: FilmTypeInfo): String =
        resourceManager.getString(
            when (type) {
                is FilmTypeInfo.Show -> R.string.video_details_all_releases
                else -> R.string.video_details_all_episodes
            }
        )
}
