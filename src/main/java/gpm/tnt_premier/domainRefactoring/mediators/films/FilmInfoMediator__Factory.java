/*
 * Assembles FilmInfoMediator objects from three interactors resolved in the requesting scope, one
 * for film details, one for posters and one for movie videos.
 */
package gpm.tnt_premier.domainRefactoring.mediators.films;

import gpm.tnt_premier.domainRefactoring.interactors.films.GetFilmPosterInteractor;
import gpm.tnt_premier.domainRefactoring.interactors.films.UmaFilmDetailsInteractor;
import gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetMovieVideoInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class FilmInfoMediator__Factory implements Factory<FilmInfoMediator> {
  @Override
  public FilmInfoMediator createInstance(Scope scope) {
    // All three lookups share this resolved scope and run in the order written; if one fails, the
    // instances already fetched are dropped and no mediator is returned.
    Scope targetScope = getTargetScope(scope);
    UmaFilmDetailsInteractor umaFilmDetailsInteractor = targetScope.getInstance(UmaFilmDetailsInteractor.class);
    GetFilmPosterInteractor getFilmPosterInteractor = targetScope.getInstance(GetFilmPosterInteractor.class);
    GetMovieVideoInteractor getMovieVideoInteractor = targetScope.getInstance(GetMovieVideoInteractor.class);
    // Constructor arguments follow the lookup order: details, poster, then video.
    return new FilmInfoMediator(umaFilmDetailsInteractor, getFilmPosterInteractor, getMovieVideoInteractor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
