/*
 * Gathers the injected film-details, poster and movie-video interactors in one injectable type
 * that declares no body or members.
 */
package gpm.tnt_premier.domainRefactoring.mediators.films

import gpm.tnt_premier.domainRefactoring.interactors.films.GetFilmPosterInteractor
import gpm.tnt_premier.domainRefactoring.interactors.films.UmaFilmDetailsInteractor
import gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetMovieVideoInteractor

import javax.inject.Inject

class FilmInfoMediator @Inject constructor(
    umaFilmDetailsInteractor: UmaFilmDetailsInteractor,
    getFilmPosterInteractor: GetFilmPosterInteractor,
    getMovieVideoInteractor: GetMovieVideoInteractor
)
