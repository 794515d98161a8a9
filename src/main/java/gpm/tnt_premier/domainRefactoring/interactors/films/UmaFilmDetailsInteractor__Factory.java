/*
 * Creates a UmaFilmDetailsInteractor for Toothpick through its no-argument constructor. The scope
 * parameter is not consulted because there is nothing to inject.
 */
package gpm.tnt_premier.domainRefactoring.interactors.films;

import toothpick.Factory;
import toothpick.Scope;

public final class UmaFilmDetailsInteractor__Factory implements Factory<gpm.tnt_premier.domainRefactoring.interactors.films.UmaFilmDetailsInteractor> {
  @Override
  public gpm.tnt_premier.domainRefactoring.interactors.films.UmaFilmDetailsInteractor createInstance(Scope scope) {
    return new gpm.tnt_premier.domainRefactoring.interactors.films.UmaFilmDetailsInteractor();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Returning false tells Toothpick the class has no scope annotation, so it is not tied to one
   * particular scope.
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
