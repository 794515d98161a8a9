/*
 * Gives Toothpick a way to build AuthFlowActivity: a new activity from its no-argument
 * constructor, then field injection against the caller's scope, with no scope binding or caching.
 */
package gpm.tnt_premier.featureAuth.ui.main;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthFlowActivity__Factory implements Factory<AuthFlowActivity> {
  public MemberInjector<AuthFlowActivity> memberInjector = new AuthFlowActivity__MemberInjector();

  @Override
  public AuthFlowActivity createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AuthFlowActivity authFlowActivity = new AuthFlowActivity();
    memberInjector.inject(authFlowActivity, targetScope);
    return authFlowActivity;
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
  public Scope getTargetScope(Scope rootScope) {
    // Returning the given scope means dependencies resolve in the scope where the request was
    // made.
    return rootScope;
  }
}
