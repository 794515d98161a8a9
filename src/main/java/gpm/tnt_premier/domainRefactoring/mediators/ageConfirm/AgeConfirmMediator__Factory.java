/*
 * Builds AgeConfirmMediator objects from a GetUserSettingsInteractor and a
 * SaveUserSettingsInteractor, both resolved from the requesting scope.
 */
package gpm.tnt_premier.domainRefactoring.mediators.ageConfirm;

import gpm.tnt_premier.domainRefactoring.interactors.userSettings.GetUserSettingsInteractor;
import gpm.tnt_premier.domainRefactoring.interactors.userSettings.SaveUserSettingsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class AgeConfirmMediator__Factory implements Factory<AgeConfirmMediator> {
  @Override
  public AgeConfirmMediator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Unless the scope binds these interactors another way, resolving them runs their own
    // factories, which look up a UserSettingsGateway and a CredentialHolder, so those must also be
    // reachable from this scope.
    GetUserSettingsInteractor getUserSettingsInteractor = targetScope.getInstance(GetUserSettingsInteractor.class);
    SaveUserSettingsInteractor saveUserSettingsInteractor = targetScope.getInstance(SaveUserSettingsInteractor.class);
    return new AgeConfirmMediator(getUserSettingsInteractor, saveUserSettingsInteractor);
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
