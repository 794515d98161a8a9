/*
 * Bundles film info and season info into one value, compared field by field.
 */
package gpm.tnt_premier.featureFilmDetail.sections.model

import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo

data class FilmSeasonInfo(
    val film: FilmInfo,
    val season: SeasonInfo
)
