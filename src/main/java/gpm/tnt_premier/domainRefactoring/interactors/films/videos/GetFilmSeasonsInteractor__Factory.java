/*
 * Builds a GetFilmSeasonsInteractor for Toothpick by fetching a FilmsRepository from the
 * requesting scope and handing it to the constructor.
 */
package gpm.tnt_premier.domainRefactoring.interactors.films.videos;

import repositories.FilmsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetFilmSeasonsInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmSeasonsInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmSeasonsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If no FilmsRepository binding is reachable from this scope, the lookup fails and no
    // interactor is built.
    FilmsRepository repository = targetScope.getInstance(FilmsRepository.class);
    return new gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmSeasonsInteractor(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning false reports that the interactor class carries no ProvidesSingletonInScope
   * annotation.
   */
  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
