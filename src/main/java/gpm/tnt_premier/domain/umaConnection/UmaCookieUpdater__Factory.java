/*
 * Constructs a UmaCookieUpdater for Toothpick from the OC session request executor, the auth
 * repository and the credential holder in the requesting scope.
 */
package gpm.tnt_premier.domain.umaConnection;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.entity.api.OcSessionRequestExecutor;
import gpm.tnt_premier.domain.repository.AuthRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class UmaCookieUpdater__Factory implements Factory<UmaCookieUpdater> {
  @Override
  @SuppressWarnings("unchecked")
  public UmaCookieUpdater createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // When UmaCookieExpiredController's factory asks for this updater, the scope passed in is
    // already the root, so the executor, repository and credential holder are then taken from the
    // root as well.
    UmaCookieUpdater target = new UmaCookieUpdater(targetScope.getInstance(OcSessionRequestExecutor.class),targetScope.getInstance(AuthRepo.class),targetScope.getInstance(CredentialHolder.class));
    return target;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
