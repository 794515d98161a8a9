/*
 * Creates SettingsRepoImpl for the Toothpick injector through its no-argument constructor. The
 * given scope goes unused, and the class is reported as unscoped and not a singleton.
 */
package one.premier.handheld.datalayer.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsRepoImpl__Factory implements Factory<one.premier.handheld.datalayer.repository.SettingsRepoImpl> {
  @Override
  public one.premier.handheld.datalayer.repository.SettingsRepoImpl createInstance(Scope scope) {
    return new one.premier.handheld.datalayer.repository.SettingsRepoImpl();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
