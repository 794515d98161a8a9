/*
 * Builds a SubnetIdProvider for Toothpick by fetching the DebugSettingsHolder from the scope it is
 * asked from and handing it to the constructor; no scope or singleton annotation is declared.
 */
package gpm.tnt_premier.data.debugSettings;

import gpm.tnt_premier.domain.entity.DebugSettingsHolder;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SubnetIdProvider__Factory implements Factory<SubnetIdProvider> {
  @Override
  public SubnetIdProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // If the scope cannot supply a DebugSettingsHolder, this lookup throws and no provider is
    // created.
    DebugSettingsHolder debugSettingsHolder = targetScope.getInstance(DebugSettingsHolder.class);
    return new SubnetIdProvider(debugSettingsHolder);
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
