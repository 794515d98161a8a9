/*
 * Builds a GetMovieVideoInteractor for Toothpick by asking the incoming scope for a
 * FilmsRepository and constructing the interactor with it. The other video interactor factories in
 * this package use the same wiring.
 */
package gpm.tnt_premier.domainRefactoring.interactors.films.videos;

import repositories.FilmsRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class GetMovieVideoInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetMovieVideoInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetMovieVideoInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If FilmsRepository cannot be resolved, the call fails here and the constructor is never
    // reached.
    FilmsRepository repository = targetScope.getInstance(FilmsRepository.class);
    return new gpm.tnt_premier.domainRefactoring.interactors.films.videos.GetMovieVideoInteractor(repository);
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
