package gpm.tnt_premier.domainRefactoring.interactors.auth;

import gpm.tnt_premier.auth.CredentialHolder;

import toothpick.Factory;
import toothpick.Scope;

/**
 * No scope annotation, so every request builds a fresh interactor around the scope's
 * CredentialHolder.
 */
public final class IsUserAuthorizedInteractor__Factory implements Factory<IsUserAuthorizedInteractor> {
  @Override
  public IsUserAuthorizedInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    return new IsUserAuthorizedInteractor(credentialHolder);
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
