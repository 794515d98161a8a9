/*
 * Lets Toothpick create a SettingsRepoImpl through its no-argument constructor, in the requesting
 * scope.
 */
package gpm.tnt_premier.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsRepoImpl__Factory implements Factory<SettingsRepoImpl> {
  @Override
  public SettingsRepoImpl createInstance(Scope scope) {
    return new SettingsRepoImpl();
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
    // False, and the scope passes through unchanged, so nothing ties the instance to a particular
    // scope.
    return false;
  }

}
