/*
 * Creates an AuthByCodeFragment through its no-argument constructor, then has the member injector
 * fill its injected fields from the same scope before returning it, so callers get a fragment
 * whose presenter is already set.
 */
package gpm.tnt_premier.featureAuthByCode.ui;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthByCodeFragment__Factory implements Factory<AuthByCodeFragment> {
  public MemberInjector<AuthByCodeFragment> memberInjector = new AuthByCodeFragment__MemberInjector();

  @Override public AuthByCodeFragment createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthByCodeFragment authByCodeFragment = new AuthByCodeFragment();
    memberInjector.inject(authByCodeFragment, targetScope);
    return authByCodeFragment;
  }
  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }
  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }
  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
