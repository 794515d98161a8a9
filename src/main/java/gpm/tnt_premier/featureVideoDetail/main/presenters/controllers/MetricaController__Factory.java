/*
 * Builds a MetricaController from a MetricaInteractor and a VideoDetailMetricaMapper, both taken
 * from the caller's scope.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters.controllers;

import gpm.tnt_premier.domain.usecase.MetricaInteractor;
import gpm.tnt_premier.featureVideoDetail.main.mappers.VideoDetailMetricaMapper;

import toothpick.Factory;
import toothpick.Scope;

public final class MetricaController__Factory implements Factory<MetricaController> {
  @Override
  public MetricaController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MetricaInteractor metricaInteractor = targetScope.getInstance(MetricaInteractor.class);
    // The mapper comes from the scope instead of being constructed here, so the scope's binding
    // decides which instance is used. When VideoDetailMetricaMapper__Factory serves it, that is a
    // new object each time.
    VideoDetailMetricaMapper mapper = targetScope.getInstance(VideoDetailMetricaMapper.class);
    return new MetricaController(metricaInteractor, mapper);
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
    return scope;
  }
}
