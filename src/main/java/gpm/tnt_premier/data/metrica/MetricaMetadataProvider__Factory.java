/*
 * Assembles MetricaMetadataProvider for Toothpick from three dependencies found in the requesting
 * scope: device data, the credential holder and the metrica session storage. Each is looked up
 * before the constructor runs, so a failed lookup for any of them means no provider is created.
 */
package gpm.tnt_premier.data.metrica;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.data.metrica.session.MetricaSessionStorage;
import one.premier.systemdata.DeviceData;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for MetricaMetadataProvider */
public final class MetricaMetadataProvider__Factory implements Factory<MetricaMetadataProvider> {

  @SuppressWarnings("unchecked")
  @Override
  public MetricaMetadataProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    DeviceData deviceData = targetScope.getInstance(DeviceData.class);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    MetricaSessionStorage metricaSessionStorage = targetScope.getInstance(MetricaSessionStorage.class);
    MetricaMetadataProvider metricaMetadataProvider = new MetricaMetadataProvider(deviceData, credentialHolder, metricaSessionStorage);
    return metricaMetadataProvider;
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
   * Returning the given scope means all three lookups in createInstance use the scope that was
   * passed in.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
