/*
 * Creates a ConfigRetrofitProvider for Toothpick from the same OkHttpClient qualifier that
 * GpmUmaRetrofitProvider__Factory uses, the GpmUmaGson converter and the ApiUrlProvider; all three
 * come from the scope passed in.
 */
package gpm.tnt_premier.di.providers;

import com.google.gson.Gson;

import gpm.tnt_premier.domain.entity.ApiUrlProvider;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class ConfigRetrofitProvider__Factory implements Factory<ConfigRetrofitProvider> {
 @Override 
 public ConfigRetrofitProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  // Sharing the GpmUmaOkHttpClient qualifier means this provider and the GpmUma Retrofit provider
  // draw from the same client binding, so changes to that binding affect both.
  OkHttpClient param1Type_param1Name_config = (OkHttpClient) scope_scope.getInstance(OkHttpClient.class, "gpm.tnt_premier.common.di.GpmUmaOkHttpClient");
  Gson param2Type_param2Name_gson = (Gson) scope_scope.getInstance(Gson.class, "gpm.tnt_premier.common.di.GpmUmaGson");
  ApiUrlProvider param3Type_param3Name_apiUrlProvider = (ApiUrlProvider) scope_scope.getInstance(ApiUrlProvider.class);
  ConfigRetrofitProvider configRetrofitProvider = new ConfigRetrofitProvider((OkHttpClient) param1Type_param1Name_config, (Gson) param2Type_param2Name_gson, (ApiUrlProvider) param3Type_param3Name_apiUrlProvider);
  return configRetrofitProvider;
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
