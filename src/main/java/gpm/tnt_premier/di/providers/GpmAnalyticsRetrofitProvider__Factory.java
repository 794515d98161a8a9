/*
 * Builds a GpmAnalyticsRetrofitProvider from the OkHttpClient bound under the
 * GpmAnalyticsOkHttpClient qualifier, a Gson and the ApiUrlProvider, each looked up in the
 * caller's scope.
 */
package gpm.tnt_premier.di.providers;

import com.google.gson.Gson;

import gpm.tnt_premier.domain.entity.ApiUrlProvider;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmAnalyticsRetrofitProvider__Factory implements Factory<GpmAnalyticsRetrofitProvider> {
 @Override 
 public GpmAnalyticsRetrofitProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  OkHttpClient param1Type_param1Name_config = (OkHttpClient) scope_scope.getInstance(OkHttpClient.class, "gpm.tnt_premier.common.di.GpmAnalyticsOkHttpClient");
  // Like the CDN factory and unlike the GpmUma ones, this Gson lookup carries no qualifier, so the
  // default Gson binding is used instead of the GpmUmaGson one.
  Gson gson = (Gson) scope_scope.getInstance(Gson.class);
  ApiUrlProvider apiUrlProvider = (ApiUrlProvider) scope_scope.getInstance(ApiUrlProvider.class);
  GpmAnalyticsRetrofitProvider gpmAnalyticsRetrofitProvider = new GpmAnalyticsRetrofitProvider((OkHttpClient) param1Type_param1Name_config, (Gson) gson, (ApiUrlProvider) apiUrlProvider);
  return gpmAnalyticsRetrofitProvider;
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
