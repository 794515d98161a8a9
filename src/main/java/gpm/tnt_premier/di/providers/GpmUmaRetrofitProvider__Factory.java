/*
 * Builds a GpmUmaRetrofitProvider from three scope lookups: the OkHttpClient named
 * GpmUmaOkHttpClient, the Gson named GpmUmaGson and the unnamed ApiUrlProvider.
 * ConfigRetrofitProvider__Factory asks for exactly the same three bindings.
 */
package gpm.tnt_premier.di.providers;

import com.google.gson.Gson;

import gpm.tnt_premier.domain.entity.ApiUrlProvider;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmUmaRetrofitProvider__Factory implements Factory<GpmUmaRetrofitProvider> {
 @Override 
 public GpmUmaRetrofitProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  // The named lookups choose among several bindings of the same type; changing the qualifier
  // string here switches the client without touching the provider class itself.
  OkHttpClient param1Type_param1Name_okHttpClient = (OkHttpClient) scope_scope.getInstance(OkHttpClient.class, "gpm.tnt_premier.common.di.GpmUmaOkHttpClient");
  Gson param2Type_param2Name_gson = (Gson) scope_scope.getInstance(Gson.class, "gpm.tnt_premier.common.di.GpmUmaGson");
  ApiUrlProvider param3Type_param3Name_apiUrlProvider = (ApiUrlProvider) scope_scope.getInstance(ApiUrlProvider.class);
  GpmUmaRetrofitProvider gpmUmaRetrofitProvider = new GpmUmaRetrofitProvider((OkHttpClient) param1Type_param1Name_okHttpClient, (Gson) param2Type_param2Name_gson, (ApiUrlProvider) param3Type_param3Name_apiUrlProvider);
  return gpmUmaRetrofitProvider;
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
