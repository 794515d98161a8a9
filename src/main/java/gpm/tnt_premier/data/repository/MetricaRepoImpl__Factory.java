/*
 * Wires MetricaRepoImpl for Toothpick from the metrica sender, mapper, schedulers provider and
 * metadata provider in the requesting scope. The factories for AppMetricaSender, AppMetricaMapper
 * and MetricaMetadataProvider can supply three of these, and the metadata provider in turn pulls
 * in device data, credentials and session storage.
 */
package gpm.tnt_premier.data.repository;

import gpm.tnt_premier.data.metrica.AppMetricaMapper;
import gpm.tnt_premier.data.metrica.AppMetricaSender;
import gpm.tnt_premier.data.metrica.MetricaMetadataProvider;
import gpm.tnt_premier.domain.schedulers.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for MetricaRepoImpl */
public final class MetricaRepoImpl__Factory implements Factory<MetricaRepoImpl> {

  @SuppressWarnings("unchecked")
  @Override
  public MetricaRepoImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups run in the order sender, mapper, schedulers, metadata, and the resolved values go to
    // the constructor in that same order.
    AppMetricaSender appMetricaSender = targetScope.getInstance(AppMetricaSender.class);
    AppMetricaMapper appMetricaMapper = targetScope.getInstance(AppMetricaMapper.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    MetricaMetadataProvider metricaMetadataProvider = targetScope.getInstance(MetricaMetadataProvider.class);
    MetricaRepoImpl metricaRepoImpl = new MetricaRepoImpl(appMetricaSender, appMetricaMapper, schedulersProvider, metricaMetadataProvider);
    return metricaRepoImpl;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * Returning the caller's scope keeps all four lookups in the scope that requested the
   * repository.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
