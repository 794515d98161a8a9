/*
 * Creates a CdnOkHttpClientProvider for Toothpick by resolving one MetricaInterceptor from the
 * caller's scope and passing it to the constructor.
 */
package gpm.tnt_premier.di.providers;

import gpm.tnt_premier.di.interceptors.MetricaInterceptor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class CdnOkHttpClientProvider__Factory implements Factory<CdnOkHttpClientProvider> {
 @Override 
 public CdnOkHttpClientProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  MetricaInterceptor param1Type_param1Name_metricaInterceptor = (MetricaInterceptor) scope_scope.getInstance(MetricaInterceptor.class);
  CdnOkHttpClientProvider cdnOkHttpClientProvider = new CdnOkHttpClientProvider((MetricaInterceptor) param1Type_param1Name_metricaInterceptor);
  return cdnOkHttpClientProvider;
 }
 @Override public Scope getTargetScope(Scope scope) {
  return scope;
 }
 // Because both flags return false, Toothpick neither pins the instance to a named scope nor
 // caches it as a scope singleton, so each request yields a new provider.
 @Override public boolean hasProvidesSingletonInScopeAnnotation() {
  return false;
 }
 @Override public boolean hasScopeAnnotation() {
  return false;
 }
}
