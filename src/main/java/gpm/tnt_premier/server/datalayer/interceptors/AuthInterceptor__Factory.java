/*
 * Lets Toothpick build an AuthInterceptor by calling its no-argument constructor in whatever scope
 * asks; it injects no members and reports no scope or singleton annotation, so this factory keeps
 * no instance.
 */
package gpm.tnt_premier.server.datalayer.interceptors;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("CheckReturnValue")
public final class AuthInterceptor__Factory implements Factory<AuthInterceptor> {
  @Override
  public AuthInterceptor createInstance(Scope scope) {
    return new AuthInterceptor();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
}
