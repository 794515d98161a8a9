/*
 * Builds a GetFilmPosterInteractor for Toothpick with the no-argument constructor. The scope it is
 * given is ignored because the interactor has no injected dependencies.
 */
package gpm.tnt_premier.domainRefactoring.interactors.films;

import toothpick.Factory;
import toothpick.Scope;

public final class GetFilmPosterInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.films.GetFilmPosterInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.films.GetFilmPosterInteractor createInstance(Scope scope) {
    // A new instance is made on every call, and nothing is cached here.
    return new gpm.tnt_premier.domainRefactoring.interactors.films.GetFilmPosterInteractor();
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
