/*
 * Produces a GetFilmVideoInteractor for Toothpick. It pulls a FilmsRepository from the scope it is
 * called with and passes it into the constructor.
 */
package gpm.tnt_premier.domainRefactoring.interactors.films.videos;

import repositories.FilmsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetFilmVideoInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmVideoInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmVideoInteractor createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so resolution starts in the caller's scope
    // rather than in a fixed one.
    Scope targetScope = getTargetScope(scope);
    FilmsRepository repository = targetScope.getInstance(FilmsRepository.class);
    return new gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetFilmVideoInteractor(repository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

}
