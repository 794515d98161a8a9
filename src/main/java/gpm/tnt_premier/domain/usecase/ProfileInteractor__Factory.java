/*
 * Supplies ProfileInteractor instances to Toothpick by resolving one CredentialHolder from the
 * requesting scope and passing it to the constructor; no scope or singleton annotation is
 * reported.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class ProfileInteractor__Factory implements Factory<ProfileInteractor> {
  @Override
  public ProfileInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    // Only the credential holder is injected; nothing else is resolved for this interactor.
    ProfileInteractor profileInteractor = new gpm.tnt_premier.domain.usecase.ProfileInteractor(credentialHolder);
    return profileInteractor;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
	  return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
	  return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
      return scope;
  }
}
