/*
 * Creates a GpmUmaSessionOkHttpClientProvider for Toothpick from five scope lookups: the
 * DeviceData, the CredentialHolder, the MetricaInterceptor, and a PersistentCookieJar and a
 * CookiePersistor, both registered under the GpmUmaAuthClient qualifier. The values are resolved
 * in constructor order from the caller's scope, and because both annotation flags are false, each
 * request yields a new provider.
 */
package gpm.tnt_premier.di.providers;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.di.interceptors.MetricaInterceptor;
import one.premier.systemdata.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmUmaSessionOkHttpClientProvider__Factory implements Factory<GpmUmaSessionOkHttpClientProvider> {
 @Override 
 public GpmUmaSessionOkHttpClientProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  DeviceData param1Type_param1Name_deviceData = scope_scope.getInstance(DeviceData.class);
  CredentialHolder param2Type_param2Name_credentialHolder = scope_scope.getInstance(CredentialHolder.class);
  MetricaInterceptor param3Type_param3Name_metricaInterceptor = (MetricaInterceptor) scope_scope.getInstance(MetricaInterceptor.class);
  // The cookie jar and the persistor share one qualifier, so both come from bindings registered
  // under GpmUmaAuthClient; the download client and auth cookie factories request the same named
  // persistor binding.
  PersistentCookieJar param4Type_param4Name_cookieJar = (PersistentCookieJar) scope_scope.getInstance(PersistentCookieJar.class, "gpm.tnt_premier.common.di.GpmUmaAuthClient");
  CookiePersistor param5Type_param5Name_cookiePersistor = (CookiePersistor) scope_scope.getInstance(CookiePersistor.class, "gpm.tnt_premier.common.di.GpmUmaAuthClient");
  GpmUmaSessionOkHttpClientProvider gpmUmaSessionOkHttpClientProvider = new GpmUmaSessionOkHttpClientProvider(param1Type_param1Name_deviceData, param2Type_param2Name_credentialHolder, (MetricaInterceptor) param3Type_param3Name_metricaInterceptor, (PersistentCookieJar) param4Type_param4Name_cookieJar, (CookiePersistor) param5Type_param5Name_cookiePersistor);
  return gpmUmaSessionOkHttpClientProvider;
 }
 @Override public Scope getTargetScope(Scope scope) {
  return scope;
 }
 @Override public boolean hasProvidesSingletonInScopeAnnotation() {
  return false;
 }
 @Override public boolean hasScopeAnnotation() {
  return false;
 }
}
