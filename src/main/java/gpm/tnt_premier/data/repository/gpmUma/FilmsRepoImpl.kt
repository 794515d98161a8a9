package gpm.tnt_premier.data.repository.gpmUma

import gpm.tnt_premier.data.api.gpmUma.GpmUmaFilmsApi
import gpm.tnt_premier.data.api.gpmUma.GpmUmaSearchApi
import gpm.tnt_premier.domain.repository.gpmUma.FilmsRepo
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.Root

import io.reactivex.Single

import javax.inject.Inject

/**
 * The search's first page comes from the search API with its default parameters and no extra
 * ones; each next page from the next-page URL that the previous page gave.
 */
class FilmsRepoImpl @Inject constructor(
    private val schedulersProvider: SchedulersProvider,
    private val umaSearchApi: GpmUmaSearchApi,
    private val umaFilmsApi: GpmUmaFilmsApi
) : FilmsRepo {

    override fun searchFilms(query: String): Single<Root<Film>> {
        return umaSearchApi
            .searchFilms(query, extra = emptyMap())
            .schedule(schedulersProvider)
    }

    override fun searchFilmsByUrl(nextPageUrl: String): Single<Root<Film>> {
        return umaFilmsApi
            .searchFilmsByUrl(nextPageUrl)
            .schedule(schedulersProvider)
    }
}
