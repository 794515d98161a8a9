/*
 * Lets Toothpick create AppMetricaSender through its no-argument constructor, producing a new
 * object on every createInstance call.
 */
package gpm.tnt_premier.data.metrica;

import toothpick.Factory;
import toothpick.Scope;

/** Factory class for AppMetricaSender */
public final class AppMetricaSender__Factory implements Factory<AppMetricaSender> {

  @SuppressWarnings("unchecked")
  @Override
  public AppMetricaSender createInstance(Scope scope) {
    AppMetricaSender appMetricaSender = new AppMetricaSender();
    return appMetricaSender;
  }

  /**
   * With this flag and hasScopeAnnotation both false, the class carries no scope or singleton
   * marker for Toothpick.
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
