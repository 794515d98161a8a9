/*
 * Lets Toothpick build RestrictionManagerImpl from device data, the settings repository and the
 * credential holder, all looked up in the root scope.
 */
package gpm.tnt_premier.data.managers;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.repository.SettingsRepo;
import one.premier.systemdata.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

public final class RestrictionManagerImpl__Factory implements Factory<RestrictionManagerImpl> {
  @Override
  public RestrictionManagerImpl createInstance(Scope scope) {
    // Going through getTargetScope makes all three lookups use the root scope, whichever child
    // scope made the request.
    Scope targetScope = getTargetScope(scope);
    return new RestrictionManagerImpl(targetScope.getInstance(DeviceData.class), targetScope.getInstance(SettingsRepo.class), targetScope.getInstance(CredentialHolder.class));
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True, matching the root target scope, so the class is tied to a scope instead of the
    // caller's.
    return true;
  }

}
