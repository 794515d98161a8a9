/*
 * Creates a MetricaInterceptor for Toothpick by fetching its one dependency, a MetricaInteractor,
 * from the scope the caller passes in and handing it to the constructor.
 */
package gpm.tnt_premier.di.interceptors;

import gpm.tnt_premier.domain.usecase.MetricaInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings({"unchecked","rawtypes"})
public final class MetricaInterceptor__Factory implements Factory<MetricaInterceptor> {
 @Override 
 public MetricaInterceptor createInstance(Scope scope) {
  // getTargetScope returns its argument unchanged, so the lookup below runs against the caller's
  // scope.
  Scope scope_scope = getTargetScope(scope);
  MetricaInteractor param1Type_param1Name_metricaInteractor = (MetricaInteractor) scope_scope.getInstance(MetricaInteractor.class);
  MetricaInterceptor metricaInterceptor = new MetricaInterceptor((MetricaInteractor) param1Type_param1Name_metricaInteractor);
  return metricaInterceptor;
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
