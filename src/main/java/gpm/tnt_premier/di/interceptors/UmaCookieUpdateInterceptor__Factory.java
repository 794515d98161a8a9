/*
 * Builds an UmaCookieUpdateInterceptor for Toothpick, taking its one constructor dependency, the
 * UmaCookieExpiredController, from the requesting scope.
 */
package gpm.tnt_premier.di.interceptors;

import gpm.tnt_premier.domain.umaConnection.UmaCookieExpiredController;

import toothpick.Factory;
import toothpick.Scope;

public final class UmaCookieUpdateInterceptor__Factory implements Factory<UmaCookieUpdateInterceptor> {
  @Override
  @SuppressWarnings("unchecked")
  public UmaCookieUpdateInterceptor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Both annotation checks return false, so the interceptor is unscoped and each call returns a
    // new one, while the controller's own factory decides whether the controller is shared.
    UmaCookieUpdateInterceptor target = new UmaCookieUpdateInterceptor(targetScope.getInstance(UmaCookieExpiredController.class));
    return target;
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
