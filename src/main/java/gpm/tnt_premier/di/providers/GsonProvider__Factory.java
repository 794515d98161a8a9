/*
 * Builds a new GsonProvider for Toothpick through its no-argument constructor on every call,
 * targets the scope it is asked from, and reports no scope or singleton annotation.
 */
package gpm.tnt_premier.di.providers;

import toothpick.Factory;
import toothpick.Scope;

public final class GsonProvider__Factory implements Factory<GsonProvider> {
  @Override
  public GsonProvider createInstance(Scope scope) {
    return new GsonProvider();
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
