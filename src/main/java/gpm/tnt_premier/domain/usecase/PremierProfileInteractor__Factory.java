/*
 * Supplies PremierProfileInteractor instances to Toothpick. createInstance resolves a ProfileRepo,
 * a SchedulersProvider, a CredentialHolder and a ConfigInteractor from the requesting scope and
 * passes them to the constructor in that order. No scope or singleton annotation is reported, so
 * the lookup scope is the one passed in.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class PremierProfileInteractor__Factory implements Factory<PremierProfileInteractor> {
  @Override
  public PremierProfileInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.profile.ProfileRepo profileRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.profile.ProfileRepo.class);
    gpm.tnt_premier.domain.schedulers.SchedulersProvider schedulersProvider = targetScope.getInstance(gpm.tnt_premier.domain.schedulers.SchedulersProvider.class);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    // All four lookups finish before the constructor runs, so no partly built interactor is ever
    // returned.
    PremierProfileInteractor premierProfileInteractor = new gpm.tnt_premier.domain.usecase.PremierProfileInteractor(profileRepo, schedulersProvider, credentialHolder, configInteractor);
    return premierProfileInteractor;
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
