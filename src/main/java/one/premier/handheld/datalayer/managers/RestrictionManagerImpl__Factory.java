/*
 * Builds RestrictionManagerImpl for the Toothpick injector. Unlike most factories here, it
 * resolves its three dependencies, DeviceData, SettingsRepo and CredentialHolder, from the root
 * scope rather than the requesting one. It also reports that the class carries a scope annotation.
 */
package one.premier.handheld.datalayer.managers;

import gpm.tnt_premier.auth.CredentialHolder;

import one.premier.features.handheld.domain.repository.SettingsRepo;
import one.premier.systemdata.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

public final class RestrictionManagerImpl__Factory implements Factory<one.premier.handheld.datalayer.managers.RestrictionManagerImpl> {
  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the root scope means a request from any child scope resolves dependencies at the
    // top of the scope tree.
    return scope.getRootScope();
  }

  @Override
  public one.premier.handheld.datalayer.managers.RestrictionManagerImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeviceData deviceData = targetScope.getInstance(DeviceData.class);
    SettingsRepo settingsRepo = targetScope.getInstance(SettingsRepo.class);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    // Arguments go in the constructor's order: device data, settings repository, credential
    // holder.
    return new one.premier.handheld.datalayer.managers.RestrictionManagerImpl(deviceData, settingsRepo, credentialHolder);
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True marks the class as scope-annotated, which matches resolving it against the root scope
    // above.
    return true;
  }
}
