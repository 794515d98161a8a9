/*
 * Builds a PremierProfileInteractor for Toothpick by taking a ProfileGateway and a
 * CredentialHolder from the scope that asks and passing them to its constructor; the factory keeps
 * no state, so each request yields a new object.
 */
package gpm.tnt_premier.domainRefactoring.interactors.profile;

import data.ProfileGateway;

import credentials.CredentialHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class PremierProfileInteractor__Factory implements Factory<PremierProfileInteractor> {
  @Override
  public PremierProfileInteractor createInstance(Scope scope) {
    // Both lookups use this one resolved scope, which here is the caller's own scope.
    Scope targetScope = getTargetScope(scope);
    ProfileGateway profileGateway = targetScope.getInstance(ProfileGateway.class);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    return new PremierProfileInteractor(profileGateway, credentialHolder);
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
