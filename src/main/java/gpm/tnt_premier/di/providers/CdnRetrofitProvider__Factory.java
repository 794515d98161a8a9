/*
 * Builds a CdnRetrofitProvider from the OkHttpClient bound under the CdnOkHttpClient qualifier, a
 * Gson and the ApiUrlProvider, all resolved from the caller's scope in constructor order.
 */
package gpm.tnt_premier.di.providers;

import com.google.gson.Gson;

import gpm.tnt_premier.domain.entity.ApiUrlProvider;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class CdnRetrofitProvider__Factory implements Factory<CdnRetrofitProvider> {
 @Override 
 public CdnRetrofitProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  OkHttpClient param1Type_param1Name_config = (OkHttpClient) scope_scope.getInstance(OkHttpClient.class, "gpm.tnt_premier.common.di.CdnOkHttpClient");
  // Unlike the Gson lookups in the GpmUma factories, this one has no qualifier, so it takes the
  // scope's default Gson binding rather than the one named GpmUmaGson.
  Gson gson = (Gson) scope_scope.getInstance(Gson.class);
  ApiUrlProvider apiUrlProvider = (ApiUrlProvider) scope_scope.getInstance(ApiUrlProvider.class);
  CdnRetrofitProvider cdnRetrofitProvider = new CdnRetrofitProvider((OkHttpClient) param1Type_param1Name_config, (Gson) gson, (ApiUrlProvider) apiUrlProvider);
  return cdnRetrofitProvider;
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
