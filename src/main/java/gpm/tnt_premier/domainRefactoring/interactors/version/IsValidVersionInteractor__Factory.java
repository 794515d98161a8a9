/*
 * Creates IsValidVersionInteractor objects through the no-argument constructor, without reading
 * anything from the scope.
 */
package gpm.tnt_premier.domainRefactoring.interactors.version;

import toothpick.Factory;
import toothpick.Scope;

public final class IsValidVersionInteractor__Factory implements Factory<IsValidVersionInteractor> {
  @Override
  public IsValidVersionInteractor createInstance(Scope scope) {
    return new IsValidVersionInteractor();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    // Not a singleton: every request for the type gets a new object.
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
