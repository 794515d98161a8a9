/*
 * Creates a GpmUmaOkHttpClientProvider for Toothpick, resolving a LocalConfigRepo and then a
 * MetricaInterceptor from the caller's scope and passing them to the constructor in that order.
 */
package gpm.tnt_premier.di.providers;

import gpm.tnt_premier.di.interceptors.MetricaInterceptor;
import gpm.tnt_premier.domain.repository.LocalConfigRepo;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmUmaOkHttpClientProvider__Factory implements Factory<GpmUmaOkHttpClientProvider> {
 @Override 
 public GpmUmaOkHttpClientProvider createInstance(Scope scope) {
  // getTargetScope hands back the scope it is given, so dependencies come from the requesting
  // scope or from the parent scopes Toothpick searches from it.
  Scope scope_scope = getTargetScope(scope);
  LocalConfigRepo param1Type_param1Name_localConfigRepo = (LocalConfigRepo) scope_scope.getInstance(LocalConfigRepo.class);
  MetricaInterceptor param2Type_param2Name_metricaInterceptor = (MetricaInterceptor) scope_scope.getInstance(MetricaInterceptor.class);
  GpmUmaOkHttpClientProvider gpmUmaOkHttpClientProvider = new GpmUmaOkHttpClientProvider((LocalConfigRepo) param1Type_param1Name_localConfigRepo, (MetricaInterceptor) param2Type_param2Name_metricaInterceptor);
  return gpmUmaOkHttpClientProvider;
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
