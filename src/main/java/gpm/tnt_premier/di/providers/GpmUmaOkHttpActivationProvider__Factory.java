/*
 * Creates a GpmUmaOkHttpActivationProvider for Toothpick from a LocalConfigRepo and a
 * MetricaInterceptor, both resolved without qualifiers from the caller's scope;
 * GpmUmaOkHttpClientProvider__Factory requests the same two dependencies.
 */
package gpm.tnt_premier.di.providers;

import gpm.tnt_premier.di.interceptors.MetricaInterceptor;
import gpm.tnt_premier.domain.repository.LocalConfigRepo;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class GpmUmaOkHttpActivationProvider__Factory implements Factory<GpmUmaOkHttpActivationProvider> {
 @Override 
 public GpmUmaOkHttpActivationProvider createInstance(Scope scope) {
  Scope scope_scope = getTargetScope(scope);
  LocalConfigRepo param1Type_param1Name_localConfigRepo = (LocalConfigRepo) scope_scope.getInstance(LocalConfigRepo.class);
  MetricaInterceptor param2Type_param2Name_metricaInterceptor = (MetricaInterceptor) scope_scope.getInstance(MetricaInterceptor.class);
  GpmUmaOkHttpActivationProvider gpmUmaOkHttpActivationProvider = new GpmUmaOkHttpActivationProvider((LocalConfigRepo) param1Type_param1Name_localConfigRepo, (MetricaInterceptor) param2Type_param2Name_metricaInterceptor);
  return gpmUmaOkHttpActivationProvider;
 }
 @Override public Scope getTargetScope(Scope scope) {
  return scope;
 }
 // Both flags are false, so Toothpick treats the result as unscoped and not a singleton: every
 // request through this factory returns a new provider.
 @Override public boolean hasProvidesSingletonInScopeAnnotation() {
  return false;
 }
 @Override public boolean hasScopeAnnotation() {
  return false;
 }
}
