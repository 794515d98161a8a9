/*
 * Toothpick factory for ConnectivityManager that ties the object to the root scope rather than the
 * caller's scope.
 */
package one.premier.features.connectivity.businesslayer.managers;

import toothpick.Factory;
import toothpick.Scope;

public final class ConnectivityManager__Factory implements Factory<ConnectivityManager> {
  public ConnectivityManager createInstance(Scope scope) {
    return new ConnectivityManager();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Redirecting to the root scope gives every child scope the same instance instead of one per
    // subscope.
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True marks the class as scoped, so Toothpick keeps the instance in the scope returned above.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
