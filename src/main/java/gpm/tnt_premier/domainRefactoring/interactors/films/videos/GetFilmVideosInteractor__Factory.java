/*
 * Makes a GetFilmVideosInteractor for Toothpick. It resolves the single FilmsRepository dependency
 * from the given scope before calling the constructor.
 */
package gpm.tnt_premier.domainRefactoring.interactors.films.videos;

import repositories.FilmsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetFilmVideosInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmVideosInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmVideosInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    FilmsRepository repository = targetScope.getInstance(FilmsRepository.class);
    // A fresh interactor is constructed each time this runs, and nothing in this factory caches
    // it.
    return new gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmVideosInteractor(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false means the interactor class carries no scope annotation.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
