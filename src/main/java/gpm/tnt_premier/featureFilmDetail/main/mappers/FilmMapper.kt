/*
 * Turns a Film into the FilmInfo shown on the detail screen. Years, countries, genres and rating
 * come from FilmCommonMapper, the type from FilmTypeMapper and the seasons flag from
 * SeasonsRequiredMapper. Strings are read through the ResourceManager this class delegates to.
 * Null text fields are replaced with empty strings.
 */
package gpm.tnt_premier.featureFilmDetail.main.mappers

import one.premier.features.handheld.domain.entity.ifEmpty
import gpm.tnt_premier.featureBase.mappers.FilmCommonMapper
import gpm.tnt_premier.featureBase.mappers.FilmTypeMapper
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.Film
import gpm.premier.component.ui.resources.ResourceManager

import javax.inject.Inject

import androidx.annotation.FloatRange

class FilmMapper @Inject constructor(
    resourceManager: ResourceManager,
    private val filmCommonMapper: FilmCommonMapper,
    private val filmTypeMapper: FilmTypeMapper,
    private val seasonsRequiredMapper: SeasonsRequiredMapper,
) : ResourceManager by resourceManager {

    fun map(film: Film, titleShowSettings: AppConfig.TitleShowSettings?) = with(film) {
        // The type is resolved once and used for both type and isSeasonsRequired.
        val filmType = filmTypeMapper.mapNameToType(type?.name)
        val year = filmCommonMapper.mapYears(this)
        val countries = filmCommonMapper.mapCountries(this)
        FilmInfo(
            id = id.orEmpty(),
            title = name.orEmpty(),
            titleOriginal = originalTitle.orEmpty(),
            imageUrl = picture,
            description = ifEmpty(description, getString(R.string.film_details_description_empty)).orEmpty(),
            ageRestriction = ageRestriction,
            yearCountry = if (countries.isNotEmpty()) getString(R.string.film_details_year_county, year, countries) else year,
            genres = filmCommonMapper.mapGenres(this),
            slogan = slogan.orEmpty(),
            type = filmType,
            content = content,
            canDownload = canDownload,
            isSeasonsRequired = seasonsRequiredMapper.map(filmType, this, titleShowSettings)
        )

    }


    /**
     * Delegates to FilmCommonMapper; the annotation marks the result as lying in 0.0 to 1.0.
     */
    @FloatRange(from = 0.0, to = 1.0)
    fun mapRating(film: Film): Float = filmCommonMapper.mapRating(film)

}
