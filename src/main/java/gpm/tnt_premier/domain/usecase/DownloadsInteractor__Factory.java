/*
 * Assembles DownloadsInteractor for Toothpick from a CredentialHolder and a RestrictionManager
 * taken from the injection scope; no scope or singleton annotation is declared.
 */
package gpm.tnt_premier.domain.usecase;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.managers.RestrictionManager;

import toothpick.Factory;
import toothpick.Scope;

public final class DownloadsInteractor__Factory implements Factory<DownloadsInteractor> {
  @Override
  public DownloadsInteractor createInstance(Scope scope) {
    // The target scope is the passed scope itself, so both dependencies are requested from the
    // caller's scope and handed to the constructor in its parameter order.
    Scope targetScope = getTargetScope(scope);
    CredentialHolder credentialHolder = targetScope.getInstance(CredentialHolder.class);
    RestrictionManager restrictionManager = targetScope.getInstance(RestrictionManager.class);
    return new DownloadsInteractor(
        credentialHolder
        , restrictionManager
    );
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
