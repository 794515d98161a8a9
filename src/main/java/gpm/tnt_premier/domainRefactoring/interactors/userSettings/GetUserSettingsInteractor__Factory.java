/*
 * Builds GetUserSettingsInteractor instances from a UserSettingsGateway and a CredentialHolder
 * taken from the requesting scope, creating a new object on each call because both the singleton
 * flag and the scope flag are false.
 */
package gpm.tnt_premier.domainRefactoring.interactors.userSettings;

import data.UserSettingsGateway;

import credentials.CredentialHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class GetUserSettingsInteractor__Factory implements Factory<GetUserSettingsInteractor> {
  @Override
  public GetUserSettingsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserSettingsGateway userSettingsGateway = targetScope.getInstance(UserSettingsGateway.class);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    // Argument order must match the constructor: gateway first, credential holder second.
    return new GetUserSettingsInteractor(userSettingsGateway, credentialHolder);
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
