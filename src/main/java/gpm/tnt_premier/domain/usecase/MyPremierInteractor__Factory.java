/*
 * Builds MyPremierInteractor for Toothpick without dependencies; the class carries a scope
 * annotation, and getTargetScope climbs to the root of whichever scope makes the request.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class MyPremierInteractor__Factory implements Factory<MyPremierInteractor> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }

  @Override
  public MyPremierInteractor createInstance(Scope scope) {
    return new MyPremierInteractor();
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }
}
