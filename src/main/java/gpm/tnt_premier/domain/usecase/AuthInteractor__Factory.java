/*
 * Lets Toothpick build AuthInteractor from the auth repository and the credential holder, both
 * looked up in the root scope.
 */
package gpm.tnt_premier.domain.usecase;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.repository.AuthRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class AuthInteractor__Factory implements Factory<AuthInteractor> {
  @Override
  public AuthInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Because getTargetScope returns the root scope, these lookups ignore any bindings that exist
    // only in child scopes.
    return new AuthInteractor(targetScope.getInstance(AuthRepo.class), targetScope.getInstance(CredentialHolder.class));
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
    // True, paired with the root target scope, so the class is tied to a scope.
    return true;
  }

}
