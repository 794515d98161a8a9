/*
 * Decides whether a film is freemium by looking among its external ids for one whose code equals
 * the configured external code, returning that id or null.
 */
package gpm.tnt_premier.domain.entity

import gpm.tnt_premier.objects.AppConfig.AppConfig
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmExternalId
import javax.inject.Inject

class FreemiumFilmChecker @Inject constructor() {

    fun findFreemium(
        film: Film,
        freemiumFilmDetail: AppConfig.Freemium.FreemiumFilmDetail?
    ): FilmExternalId? {
        // A null detail or a null externalCode means there is no match, so the result is null.
        val field = freemiumFilmDetail?.externalCode ?: return null
        return film.externalIds?.find { it?.code == field }
    }

    fun isFreemium(
        film: Film,
        freemiumFilmDetail: AppConfig.Freemium.FreemiumFilmDetail?
    ) = findFreemium(film, freemiumFilmDetail) != null

}
