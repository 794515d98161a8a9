/*
 * Builds a DownloadRetrofitProvider for Toothpick from the OkHttpClient bound under the
 * DownloadOkClient qualifier, the GpmUmaGson converter and the ApiUrlProvider, all read from the
 * caller's scope.
 */
package gpm.tnt_premier.di.providers;

import com.google.gson.Gson;

import gpm.tnt_premier.domain.entity.ApiUrlProvider;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class DownloadRetrofitProvider__Factory implements Factory<DownloadRetrofitProvider> {
 @Override 
 public DownloadRetrofitProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  // A named lookup must match the string the binding was registered with exactly; a different
  // string would select another OkHttpClient binding or none at all.
  OkHttpClient param1Type_param1Name_downloadOkClient = (OkHttpClient) scope_scope.getInstance(OkHttpClient.class, "gpm.tnt_premier.common.di.DownloadOkClient");
  Gson gson = (Gson) scope_scope.getInstance(Gson.class, "gpm.tnt_premier.common.di.GpmUmaGson");
  ApiUrlProvider apiUrlProvider = (ApiUrlProvider) scope_scope.getInstance(ApiUrlProvider.class);
  DownloadRetrofitProvider downloadRetrofitProvider = new DownloadRetrofitProvider((OkHttpClient) param1Type_param1Name_downloadOkClient, (Gson) gson, (ApiUrlProvider) apiUrlProvider);
  return downloadRetrofitProvider;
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
