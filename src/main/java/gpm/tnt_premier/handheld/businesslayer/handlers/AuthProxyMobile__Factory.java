/*
 * Builds AuthProxyMobile for Toothpick by calling the no-argument constructor. The member injector
 * then fills its injected fields from the same scope, so the object is complete only once
 * createInstance returns.
 */
package gpm.tnt_premier.handheld.businesslayer.handlers;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthProxyMobile__Factory implements Factory<AuthProxyMobile> {
  private AuthProxyMobile__MemberInjector memberInjector = new AuthProxyMobile__MemberInjector();

  @Override
  public AuthProxyMobile createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthProxyMobile authProxyMobile = new AuthProxyMobile();
    memberInjector.inject(authProxyMobile, targetScope);
    return authProxyMobile;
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
