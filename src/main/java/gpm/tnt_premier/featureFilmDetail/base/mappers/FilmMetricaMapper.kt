/*
 * Builds analytics events of type MetricaEvent.Film from a film's id, title and category plus a
 * user action. The FilmInfo overload unpacks the model and delegates to the field-based overload,
 * which maps the category.
 */
package gpm.tnt_premier.featureFilmDetail.base.mappers

import gpm.tnt_premier.domain.entity.metrica.MetricaEvent
import gpm.tnt_premier.domain.entity.metrica.MetricaEvent.Film
import gpm.tnt_premier.domain.entity.video.FilmTypeInfo
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo
import javax.inject.Inject

internal class FilmMetricaMapper @Inject constructor() {

    fun mapFilmEvent(filmInfo: FilmInfo, action: Film.Action): MetricaEvent.Film {
        return mapFilmEvent(filmInfo.id, filmInfo.title, filmInfo.type, action)
    }

    fun mapFilmEvent(
        filmId: String,
        filmTitle: String,
        filmType: FilmTypeInfo,
        action: Film.Action
    ): MetricaEvent.Film {
        // With no else branch, a new FilmTypeInfo subtype needs its own case here before this
        // compiles.
        val type = when (filmType) {
            is FilmTypeInfo.Movie -> Film.Type.MOVIE
            is FilmTypeInfo.Series -> Film.Type.SERIES
            is FilmTypeInfo.Show -> Film.Type.SHOW
            is FilmTypeInfo.Unknown -> Film.Type.UNKNOWN
        }

        return Film(filmId, filmTitle, type, action)
    }
}
