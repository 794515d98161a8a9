/*
 * Builds LogoutMediator objects around a CredentialHolder resolved from the requesting scope.
 */
package gpm.tnt_premier.domainRefactoring.mediators.auth;

import credentials.CredentialHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class LogoutMediator__Factory implements Factory<LogoutMediator> {
  @Override
  public LogoutMediator createInstance(Scope scope) {
    // This is the only dependency; the mediator gets whatever CredentialHolder the scope provides,
    // and a missing binding fails here before construction.
    CredentialHolder credentialHolder = getTargetScope(scope).getInstance(CredentialHolder.class);
    return new LogoutMediator(credentialHolder);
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
