/*
 * Creates MetricaSessionStorageImpl for Toothpick and backs it with the SharedPreferences bound
 * under the PrefsMetrica name in the requesting scope.
 */
package gpm.tnt_premier.data.metrica.session;

import android.content.SharedPreferences;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for MetricaSessionStorageImpl */
public final class MetricaSessionStorageImpl__Factory implements Factory<MetricaSessionStorageImpl> {

  @SuppressWarnings("unchecked")
  @Override
  public MetricaSessionStorageImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The qualifier string selects which SharedPreferences binding is used; changing it would
    // point the storage at a different binding.
    SharedPreferences prefs = targetScope.getInstance(SharedPreferences.class, "gpm.tnt_premier.data.prefs.PrefsMetrica");
    MetricaSessionStorageImpl metricaSessionStorageImpl = new MetricaSessionStorageImpl(prefs);
    return metricaSessionStorageImpl;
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
   * Returns the caller's scope, so the preferences lookup happens there.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
