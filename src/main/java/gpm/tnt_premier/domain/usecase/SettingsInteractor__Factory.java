/*
 * Lets Toothpick build SettingsInteractor from the settings repository and the credential holder,
 * resolved through the requesting scope.
 */
package gpm.tnt_premier.domain.usecase;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.repository.SettingsRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class SettingsInteractor__Factory implements Factory<SettingsInteractor> {
  @Override
  public SettingsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unlike the root-scoped factories, this one leaves the scope as given, so a child scope's
    // bindings take part in both lookups.
    return new SettingsInteractor(targetScope.getInstance(SettingsRepo.class), targetScope.getInstance(CredentialHolder.class));
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
