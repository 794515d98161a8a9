/*
 * Identifies a film's videos by id, a list of video types and an optional season.
 */
package gpm.tnt_premier.domain.entity.api.common

import gpm.tnt_premier.objects.FilmVideo

data class FilmVideosCacheEvent(
    val filmId: String,
    val type: List<FilmVideo.Type>,
    val season: Int?
)
