/*
 * Creates an AuthProxyTV through its no-argument constructor, then has AuthProxyTV__MemberInjector
 * set its fields from the caller's scope.
 */
package one.premier.businesslayer.handlers;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthProxyTV__Factory implements Factory<AuthProxyTV> {
  private MemberInjector<AuthProxyTV> memberInjector = new AuthProxyTV__MemberInjector();

  @Override
  public AuthProxyTV createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthProxyTV authProxyTV = new AuthProxyTV();
    // The credential holder is assigned only here, after the constructor has already returned.
    memberInjector.inject(authProxyTV, targetScope);
    return authProxyTV;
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
