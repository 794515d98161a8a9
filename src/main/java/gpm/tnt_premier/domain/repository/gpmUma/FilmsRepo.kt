package gpm.tnt_premier.domain.repository.gpmUma

import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.Root

import io.reactivex.Single

interface FilmsRepo {

    fun searchFilms(query: String): Single<Root<Film>>

    /**
     * Loads the next page of a search from the next-page URL the previous page gave.
     */
    fun searchFilmsByUrl(nextPageUrl: String): Single<Root<Film>>
}
