/*
 * Creates a GpmAnalyticsOkHttpClientProvider for Toothpick, resolving an ApiUrlProvider and a
 * MetricaInterceptor from the caller's scope and passing them to the constructor in that order.
 */
package gpm.tnt_premier.di.providers;

import gpm.tnt_premier.di.interceptors.MetricaInterceptor;
import gpm.tnt_premier.domain.entity.ApiUrlProvider;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmAnalyticsOkHttpClientProvider__Factory implements Factory<GpmAnalyticsOkHttpClientProvider> {
 @Override 
 public GpmAnalyticsOkHttpClientProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  // Both lookups are unqualified, so they take the scope's default ApiUrlProvider and
  // MetricaInterceptor bindings; the CDN and GpmUma client factories request the same interceptor
  // type.
  ApiUrlProvider param1Type_param1Name_apiUrlProvider = (ApiUrlProvider) scope_scope.getInstance(ApiUrlProvider.class);
  MetricaInterceptor param2Type_param2Name_metricaInterceptor = (MetricaInterceptor) scope_scope.getInstance(MetricaInterceptor.class);
  GpmAnalyticsOkHttpClientProvider gpmAnalyticsOkHttpClientProvider = new GpmAnalyticsOkHttpClientProvider((ApiUrlProvider) param1Type_param1Name_apiUrlProvider, (MetricaInterceptor) param2Type_param2Name_metricaInterceptor);
  return gpmAnalyticsOkHttpClientProvider;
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
