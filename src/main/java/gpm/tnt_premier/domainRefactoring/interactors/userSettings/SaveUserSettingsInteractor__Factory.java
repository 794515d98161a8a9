/*
 * Builds SaveUserSettingsInteractor instances from the same two dependency types as the settings
 * reader, a UserSettingsGateway and a CredentialHolder, both fetched from the scope that asks.
 */
package gpm.tnt_premier.domainRefactoring.interactors.userSettings;

import data.UserSettingsGateway;

import credentials.CredentialHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class SaveUserSettingsInteractor__Factory implements Factory<SaveUserSettingsInteractor> {
  @Override
  public SaveUserSettingsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserSettingsGateway userSettingsGateway = targetScope.getInstance(UserSettingsGateway.class);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    // Whether the gateway and credential holder are shared with other objects depends on how the
    // scope provides them; this factory only looks them up.
    return new SaveUserSettingsInteractor(userSettingsGateway, credentialHolder);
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
