/*
 * Supplies GsonProvider through its no-argument constructor without using the scope. It reports no
 * scope or singleton annotation, so Toothpick treats it as unscoped.
 */
package gpm.tnt_premier.server.businesslayer.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class GsonProvider__Factory implements Factory<GsonProvider> {
  @Override
  public GsonProvider createInstance(Scope scope) {
    GsonProvider gsonProvider = new GsonProvider();
    return gsonProvider;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
