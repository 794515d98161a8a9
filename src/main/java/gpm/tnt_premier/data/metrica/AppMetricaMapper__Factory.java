/*
 * Lets Toothpick create AppMetricaMapper, which takes no dependencies, with a new instance on each
 * call to createInstance.
 */
package gpm.tnt_premier.data.metrica;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for AppMetricaMapper */
public final class AppMetricaMapper__Factory implements Factory<AppMetricaMapper> {

  @SuppressWarnings("unchecked")
  @Override
  public AppMetricaMapper createInstance(Scope scope) {
    AppMetricaMapper appMetricaMapper = new AppMetricaMapper();
    return appMetricaMapper;
  }

  /**
   * Both annotation flags are false, so Toothpick sees neither a scope nor a singleton marker on
   * the class.
   */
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
