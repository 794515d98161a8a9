/*
 * Creates a DownloadOkHttpClientProvider from three values taken from the caller's scope: the
 * DeviceData, the CookiePersistor registered under the GpmUmaAuthClient qualifier, and the
 * CredentialHolder. The three are resolved in the order the constructor takes them.
 */
package gpm.tnt_premier.di.providers;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import gpm.tnt_premier.auth.CredentialHolder;
import one.premier.systemdata.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class DownloadOkHttpClientProvider__Factory implements Factory<DownloadOkHttpClientProvider> {
 @Override 
 public DownloadOkHttpClientProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  DeviceData deviceData = scope_scope.getInstance(DeviceData.class);
  // The GpmUmaAuthCookieProvider and GpmUmaSessionOkHttpClientProvider factories use this
  // qualifier too, so all three ask the scope for the same named CookiePersistor binding.
  CookiePersistor param2Type_param2Name_cookiePersistor = (CookiePersistor) scope_scope.getInstance(CookiePersistor.class, "gpm.tnt_premier.common.di.GpmUmaAuthClient");
  CredentialHolder credentialHolder = scope_scope.getInstance(CredentialHolder.class);
  DownloadOkHttpClientProvider downloadOkHttpClientProvider = new DownloadOkHttpClientProvider(deviceData, (CookiePersistor) param2Type_param2Name_cookiePersistor, credentialHolder);
  return downloadOkHttpClientProvider;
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
