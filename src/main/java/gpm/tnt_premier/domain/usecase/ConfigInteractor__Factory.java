/*
 * Builds a ConfigInteractor for Toothpick from four dependencies resolved in the requesting scope:
 * remote and local configuration repositories, an OcErrorConfigRepo and a CredentialHolder. No
 * instance is cached, so every request builds a new interactor.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class ConfigInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.ConfigInteractor> {
  @Override
  public gpm.tnt_premier.domain.usecase.ConfigInteractor createInstance(Scope scope) {
    // All four lookups share this single scope reference, so they resolve against the same
    // bindings.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.RemoteConfigRepo remoteConfigRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.RemoteConfigRepo.class);
    gpm.tnt_premier.domain.repository.LocalConfigRepo localConfigRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.LocalConfigRepo.class);
    gpm.tnt_premier.domain.repository.finch.OcErrorConfigRepo ocErrorConfigRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.finch.OcErrorConfigRepo.class);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    // The order of the arguments must match the constructor: remote repository, local repository,
    // error-configuration repository, then the credential holder.
    return new gpm.tnt_premier.domain.usecase.ConfigInteractor(remoteConfigRepo, localConfigRepo, ocErrorConfigRepo, credentialHolder);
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
  public Scope getTargetScope(Scope currentScope) {
    return currentScope;
  }
}
