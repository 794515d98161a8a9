/*
 * Picks the heading for the episode or season list. FilmTypeInfo.Show gets the releases string and
 * every other type gets the series string. The name-based variant first converts the raw type name
 * through FilmTypeMapper.
 */
package gpm.tnt_premier.featureFilmDetail.main.mappers

import gpm.tnt_premier.domain.entity.video.FilmTypeInfo
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.mappers.FilmTypeMapper
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

class FilmTypeTitleMapper @Inject constructor(
    private val resourceManager: ResourceManager,
    private val filmTypeMapper: FilmTypeMapper,
) {
    /** Заголовок для списка эпизодов/сезонов */
    fun mapNameToTitle(type: String?) = mapTypeToTitle(filmTypeMapper.mapNameToType(type))

    /** Заголовок для списка эпизодов/сезонов */
    fun mapTypeToTitle(type: FilmTypeInfo): String = resourceManager.getString(
        if (type is FilmTypeInfo.Show) R.string.film_details_section_releases else R.string.film_details_section_series)

}
