/*
 * Lets Toothpick build AuthRepoImpl from the auth API, device data and credential holder, each
 * resolved through the requesting scope.
 */
package gpm.tnt_premier.data.repository;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.data.api.gpmUma.GpmUmaAuthApi;
import one.premier.systemdata.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthRepoImpl__Factory implements Factory<AuthRepoImpl> {
  @Override
  public AuthRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups follow constructor order: API, then device data, then credentials; since
    // getTargetScope returns the same scope, none of them is redirected to the root.
    return new AuthRepoImpl(targetScope.getInstance(GpmUmaAuthApi.class), targetScope.getInstance(DeviceData.class), targetScope.getInstance(CredentialHolder.class));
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
    return false;
  }

}
