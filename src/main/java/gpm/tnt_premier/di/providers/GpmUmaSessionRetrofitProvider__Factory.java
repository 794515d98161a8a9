/*
 * Builds a GpmUmaSessionRetrofitProvider from the OkHttpClient bound under the GpmUmaSessionClient
 * qualifier, the GpmUmaGson converter and the ApiUrlProvider, all resolved from the caller's
 * scope.
 */
package gpm.tnt_premier.di.providers;

import com.google.gson.Gson;

import gpm.tnt_premier.domain.entity.ApiUrlProvider;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmUmaSessionRetrofitProvider__Factory implements Factory<GpmUmaSessionRetrofitProvider> {
 @Override 
 public GpmUmaSessionRetrofitProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  // GpmUmaSessionApiProvider__MemberInjector uses the GpmUmaSessionClient qualifier for its
  // Retrofit, while here it selects an OkHttpClient; Toothpick keys bindings by type and name
  // together, so the two lookups do not clash.
  OkHttpClient param1Type_param1Name_config = (OkHttpClient) scope_scope.getInstance(OkHttpClient.class, "gpm.tnt_premier.common.di.GpmUmaSessionClient");
  Gson param2Type_param2Name_gson = (Gson) scope_scope.getInstance(Gson.class, "gpm.tnt_premier.common.di.GpmUmaGson");
  ApiUrlProvider apiUrlProvider = (ApiUrlProvider) scope_scope.getInstance(ApiUrlProvider.class);
  GpmUmaSessionRetrofitProvider gpmUmaSessionRetrofitProvider = new GpmUmaSessionRetrofitProvider((OkHttpClient) param1Type_param1Name_config, (Gson) param2Type_param2Name_gson, (ApiUrlProvider) apiUrlProvider);
  return gpmUmaSessionRetrofitProvider;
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
