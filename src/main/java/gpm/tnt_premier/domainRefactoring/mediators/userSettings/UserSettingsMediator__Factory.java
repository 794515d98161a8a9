/*
 * Builds a UserSettingsMediator from a GetUserSettingsInteractor and a SaveUserSettingsInteractor,
 * resolved from the caller's scope and passed to the constructor in that order. Both annotation
 * flags return false, so the factory declares no scope binding or singleton.
 */
package gpm.tnt_premier.domainRefactoring.mediators.userSettings;

import gpm.tnt_premier.domainRefactoring.interactors.userSettings.GetUserSettingsInteractor;
import gpm.tnt_premier.domainRefactoring.interactors.userSettings.SaveUserSettingsInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class UserSettingsMediator__Factory implements Factory<UserSettingsMediator> {
  @Override
  public UserSettingsMediator createInstance(Scope scope) {
    // One target scope serves both lookups; a failure in either stops construction.
    Scope targetScope = getTargetScope(scope);
    GetUserSettingsInteractor arg0 = targetScope.getInstance(GetUserSettingsInteractor.class);
    SaveUserSettingsInteractor arg1 = targetScope.getInstance(SaveUserSettingsInteractor.class);
    return new UserSettingsMediator(arg0, arg1);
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
