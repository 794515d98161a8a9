/*
 * Serializable holder for a film's id, title, age limit, chosen season, type name and whether it
 * has seasons.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.models

import java.io.Serializable

data class FilmSeasonsParams(
    val filmId: String,
    val filmTitle: String?,
    val ageRestriction: Int?,
    val selectedSeason: Int?,
    val filmTypeName: String?,
    val filmHaveSeasons:Boolean
) : Serializable
