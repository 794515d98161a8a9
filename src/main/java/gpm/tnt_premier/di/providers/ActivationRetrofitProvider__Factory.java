/*
 * Assembles an ActivationRetrofitProvider for Toothpick from three scope lookups: an OkHttpClient
 * and a Gson, each picked by a qualifier name, plus the unnamed ApiUrlProvider binding. The flags
 * below report no scope or singleton annotation, so each request builds a new provider rather than
 * reusing one.
 */
package gpm.tnt_premier.di.providers;

import com.google.gson.Gson;

import gpm.tnt_premier.domain.entity.ApiUrlProvider;

import okhttp3.OkHttpClient;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class ActivationRetrofitProvider__Factory implements Factory<ActivationRetrofitProvider> {
 @Override 
 public ActivationRetrofitProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  // The lookup depends on this exact string matching the name the client binding was registered
  // under; another string would select a different binding or none.
  OkHttpClient param1Type_param1Name_httpClient = (OkHttpClient) scope_scope.getInstance(OkHttpClient.class, "gpm.tnt_premier.common.di.GpmUmaActivationOkHttp");
  Gson param2Type_param2Name_gson = (Gson) scope_scope.getInstance(Gson.class, "gpm.tnt_premier.common.di.GpmUmaGson");
  ApiUrlProvider param3Type_param3Name_apiUrlProvider = (ApiUrlProvider) scope_scope.getInstance(ApiUrlProvider.class);
  ActivationRetrofitProvider activationRetrofitProvider = new ActivationRetrofitProvider((OkHttpClient) param1Type_param1Name_httpClient, (Gson) param2Type_param2Name_gson, (ApiUrlProvider) param3Type_param3Name_apiUrlProvider);
  return activationRetrofitProvider;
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
