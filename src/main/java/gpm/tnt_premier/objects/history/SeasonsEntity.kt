/*
 * Seasons with the last viewed season and a mutable selection that starts as null.
 */
package gpm.tnt_premier.objects.history

import gpm.tnt_premier.objects.FilmSeason

data class SeasonsEntity(
    val seasons: List<FilmSeason>,
    val lastViewSeason: Int?,
    var selectedSeason: Int? = null
)
