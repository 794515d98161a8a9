/*
 * Supplies GpmAnalyticsRepoImpl objects to the Toothpick injector. createInstance asks the scope
 * it receives for a SchedulersProvider, DeviceData, CredentialHolder and GpmAnalyticsApi, then
 * hands all four to the constructor in that order. getTargetScope returns the caller's scope
 * unchanged, and the two annotation checks report that the class is neither scoped nor a scope
 * singleton.
 */
package gpm.tnt_premier.data.repository.analytics;

import toothpick.Factory;
import toothpick.Scope;

public final class GpmAnalyticsRepoImpl__Factory implements Factory<gpm.tnt_premier.data.repository.analytics.GpmAnalyticsRepoImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public gpm.tnt_premier.data.repository.analytics.GpmAnalyticsRepoImpl createInstance(
      Scope scope) {
    // getTargetScope is the identity here, so dependencies come from the requesting scope or from
    // whatever that scope inherits from its parents.
    Scope targetScope = (Scope) getTargetScope(scope);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = (gpm.tnt_premier.domain.schedulers.SchedulersProvider) targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    one.premier.systemdata.DeviceData deviceData = (one.premier.systemdata.DeviceData) targetScope.getInstance(one.premier.systemdata.DeviceData.class);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = (gpm.tnt_premier.auth.CredentialHolder) targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    gpm.tnt_premier.data.api.gpmAnalytics.GpmAnalyticsApi gpmAnalyticsApi = (gpm.tnt_premier.data.api.gpmAnalytics.GpmAnalyticsApi) targetScope.getInstance(gpm.tnt_premier.data.api.gpmAnalytics.GpmAnalyticsApi.class);
    return new gpm.tnt_premier.data.repository.analytics.GpmAnalyticsRepoImpl(schedulersProvider, deviceData, credentialHolder, gpmAnalyticsApi);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
