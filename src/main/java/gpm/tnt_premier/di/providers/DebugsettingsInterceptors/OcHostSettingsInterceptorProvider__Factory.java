/*
 * Supplies OcHostSettingsInterceptorProvider instances to the Toothpick dependency-injection
 * library. createInstance looks up a DebugSettingsHolder, an ApiUrlProvider and a DeviceData in
 * the scope it receives, then hands them to the constructor in that order. The other overrides
 * report no scope or singleton annotation, so lookups stay in the caller's scope.
 */
package gpm.tnt_premier.di.providers.DebugsettingsInterceptors;

import toothpick.Factory;
import toothpick.Scope;

public final class OcHostSettingsInterceptorProvider__Factory implements Factory<OcHostSettingsInterceptorProvider> {
  @Override
  public OcHostSettingsInterceptorProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.entity.DebugSettingsHolder debugSettingsHolder = targetScope.getInstance(gpm.tnt_premier.domain.entity.DebugSettingsHolder.class);
    gpm.tnt_premier.domain.entity.ApiUrlProvider apiUrlProvider = targetScope.getInstance(gpm.tnt_premier.domain.entity.ApiUrlProvider.class);
    one.premier.systemdata.DeviceData deviceData = targetScope.getInstance(one.premier.systemdata.DeviceData.class);
    // The factory keeps no reference to the result, so each call yields a newly built provider.
    OcHostSettingsInterceptorProvider ocHostSettingsInterceptorProvider = new gpm.tnt_premier.di.providers.DebugsettingsInterceptors.OcHostSettingsInterceptorProvider(debugSettingsHolder, apiUrlProvider, deviceData);
    return ocHostSettingsInterceptorProvider;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
	  return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
	  return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      return scope;
  }
}
