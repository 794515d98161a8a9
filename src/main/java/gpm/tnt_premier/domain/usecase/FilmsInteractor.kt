/*
 * Passes film search through to FilmsRepo: a query string starts a search, and a next-page URL
 * loads a further page of the same Root type.
 */
package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.domain.repository.gpmUma.FilmsRepo
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.Root
import io.reactivex.Single
import javax.inject.Inject

class FilmsInteractor @Inject constructor(
    private val filmsRepo: FilmsRepo
) {
    fun searchFilms(query: String): Single<Root<Film>> {
        return filmsRepo.searchFilms(query)
    }

    fun searchFilmsNext(nextPageUrl: String): Single<Root<Film>> {
        return filmsRepo.searchFilmsByUrl(nextPageUrl)
    }
}
