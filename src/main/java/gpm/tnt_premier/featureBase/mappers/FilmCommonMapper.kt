/*
 * Turns Film fields into display values: a joined genre list, a 0..1 rating, and a year or year
 * range string.
 */
package gpm.tnt_premier.featureBase.mappers

import androidx.annotation.FloatRange
import one.premier.features.handheld.domain.entity.ifNullOrBlank
import gpm.tnt_premier.uikit.inRange
import one.premier.features.handheld.domain.entity.nullIfBlank
import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.objects.Film
import gpm.premier.component.ui.resources.ResourceManager
import javax.inject.Inject

class FilmCommonMapper @Inject constructor(private val res: ResourceManager) {

    /**
     * Null and blank genre names are dropped. Null genres give "".
     */
    fun mapGenres(film: Film) = film.genres?.mapNotNull { it?.name.nullIfBlank() }
        ?.joinToString(separator = res.getString(R.string.film_details_list_delimiter))
        .orEmpty()

    /**
     * Divides a 0..10 rating by 10, so 7.5 becomes 0.75. A missing rating, or a value that inRange
     * rejects, yields 0.
     */
    @FloatRange(from = 0.0, to = 1.0)
    fun mapRating(film: Film): Float {
        val rating10 = film.rating?.rating?.toFloat() ?: return 0f
        val rating1 = (rating10 - 0f) / 10f
        return rating1.inRange(0f, 1f) ?: 0f
    }

    /**
     * Uses year, falling back to yearStart, and treats blank as null. Both set, as in 2010 and
     * 2015, gives the formatted range. Only the end set gives the end. Neither set gives "".
     */
    fun mapYears(film: Film): String {
        var yearStart = film.year.ifNullOrBlank(film.yearStart)
        var yearEnd = film.yearEnd

        yearStart = yearStart.nullIfBlank()
        yearEnd = yearEnd.nullIfBlank()

        return if (yearStart != null && yearEnd != null) {
            res.getString(R.string.film_details_years, yearStart, yearEnd)
        } else if (yearStart == null) {
            yearEnd ?: ""
        } else {
            yearStart
        }
    }

    fun mapCountries(film: Film) = ""
}
