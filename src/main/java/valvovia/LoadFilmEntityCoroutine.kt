/*
 * Loads a content item by id and routes it to exactly one outcome: an error for a missing entity,
 * a rejected type, or an empty description and series; the reload handler when isReload is true;
 * or the first-load handler otherwise. Failures inside the load, including the type rejection, go
 * to dispatchError. CancellationException is rethrown instead, so cancelling the coroutine is
 * never reported as an error.
 */
package valvovia

import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import one.premier.video.presentationlayer.contentcard.BaseContentCardController
import one.premier.video.presentationlayer.contentcard.EmptyDescriptionAndSeriesError

/**
 * Загрузка информации о контенте по его идентификатору
 */
internal suspend fun BaseContentCardController.loadFilmEntityCoroutine(
    filmId: String,
    seasonId: Int?,
    shouldRefetch: Boolean?,
    isReload: Boolean
) {
    runCatching {
        val filmEntity = videoManager.loadFilmEntity(
            filmId,
            seasonId,
            shouldRefetch
        )
        // The type name is lowercased with Locale.ROOT before comparing, so "SerialFilm" also
        // matches. A null entity, film, type or name gives null here, which passes this check.
        if (filmEntity?.film
                ?.type
                ?.name
                ?.lowercase(Locale.ROOT)
                == "serialfilm"
        ) {
            throw IllegalStateException("Serialfilm type not available")
        }
        filmEntity
    }
        .onSuccess { filmEntity ->
            if (filmEntity == null) {
                dispatchError(NullPointerException("FilmEntity is null"))
            }
            else if (hasEmptyDescriptionAndSeries(filmEntity)) {
                dispatchError(EmptyDescriptionAndSeriesError())
            }
            else if (isReload) {
                handleFilmEntityReloaded(filmEntity, seasonId, null)
            }
            else {
                handleFilmEntityLoaded(filmEntity, seasonId)
            }
        }
        .onFailure { error ->
            if (error is CancellationException) throw error
            dispatchError(error)
        }
}
