/*
 * Supplies MetricaInteractor instances to Toothpick by resolving one MetricaRepo from the
 * requesting scope and handing it to the constructor; no scope or singleton annotation is
 * reported.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class MetricaInteractor__Factory implements Factory<MetricaInteractor> {
  @Override
  public MetricaInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.MetricaRepo metricaRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.MetricaRepo.class);
    MetricaInteractor metricaInteractor = new gpm.tnt_premier.domain.usecase.MetricaInteractor(metricaRepo);
    return metricaInteractor;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
	  return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
	  return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      // No redirection to a parent or root scope takes place.
      return scope;
  }
}
