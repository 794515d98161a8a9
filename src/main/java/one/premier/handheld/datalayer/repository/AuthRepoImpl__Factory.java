/*
 * Builds AuthRepoImpl for the Toothpick injector. It resolves the auth API, device data and
 * credential holder from the requesting scope and passes them to the constructor in that order.
 * The repository is reported as unscoped.
 */
package one.premier.handheld.datalayer.repository;

import gpm.tnt_premier.auth.CredentialHolder;

import one.premier.handheld.datalayer.api.gpmUma.GpmUmaAuthApi;
import one.premier.systemdata.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthRepoImpl__Factory implements Factory<one.premier.handheld.datalayer.repository.AuthRepoImpl> {
  @Override
  public one.premier.handheld.datalayer.repository.AuthRepoImpl createInstance(Scope scope) {
    // No scope change applies here, so all three dependencies come from the scope that made the
    // request.
    Scope targetScope = getTargetScope(scope);
    GpmUmaAuthApi gpmUmaAuthApi = targetScope.getInstance(GpmUmaAuthApi.class);
    DeviceData deviceData = targetScope.getInstance(DeviceData.class);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    return new one.premier.handheld.datalayer.repository.AuthRepoImpl(gpmUmaAuthApi, deviceData, credentialHolder);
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
