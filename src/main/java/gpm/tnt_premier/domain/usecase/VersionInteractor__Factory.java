/*
 * Lets Toothpick create a VersionInteractor through its no-argument constructor.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class VersionInteractor__Factory implements Factory<VersionInteractor> {
  @Override
  public VersionInteractor createInstance(Scope scope) {
    return new VersionInteractor();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False, and the scope is returned unchanged, so the interactor is not bound to any particular
    // scope.
    return false;
  }

}
