/*
 * Builds the freemium badge data for the film detail screen. It returns null when the config is
 * absent or FreemiumFilmChecker rejects the film, and otherwise a FreemiumViewData.
 */
package gpm.tnt_premier.featureFilmDetail.main.mappers

import gpm.tnt_premier.domain.entity.FreemiumFilmChecker
import gpm.tnt_premier.featureBase.mappers.ColorMapper
import gpm.tnt_premier.featureFilmDetail.R
import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.feed.FreemiumViewData

import javax.inject.Inject

class FilmFreemiumMapper @Inject constructor(
    private val colorMapper: ColorMapper,
    private val freemiumFilmChecker: FreemiumFilmChecker,
) {
    /**
     * Each colour is resolved by colorMapper from a default resource plus the optional configured
     * value. A missing label becomes an empty string.
     */
    fun mapToFreemium(
        film: Film,
        freemiumConfig: AppConfig.Freemium.FreemiumFilmDetail?,
    ) = freemiumConfig
        ?.takeIf { freemiumFilmChecker.isFreemium(film, freemiumConfig) }
        ?.let { config ->
            FreemiumViewData(
                label = config.label.orEmpty(),
                labelTextColor = colorMapper.mapColor(R.color.text_white, config.colors?.labelTextColor),
                backgroundColor = colorMapper.mapColor(R.color.freemium_background, config.colors?.backgroundColor)
            )
        }
}
