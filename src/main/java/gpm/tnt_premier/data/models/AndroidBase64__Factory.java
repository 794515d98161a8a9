/*
 * Toothpick factory that builds a new AndroidBase64 with no dependencies. It reports no scope or
 * singleton annotation, so nothing ties the instance to the scope it is given.
 */
package gpm.tnt_premier.data.models;

import toothpick.Factory;
import toothpick.Scope;

public final class AndroidBase64__Factory implements Factory<AndroidBase64> {
  @Override
  public AndroidBase64 createInstance(Scope scope) {
    return new AndroidBase64();
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
