/*
 * Builds the UmaCookieExpiredController from the user session holder, the credential holder and
 * the cookie updater, and, unlike the other factories here, ties it to the root scope.
 */
package gpm.tnt_premier.domain.umaConnection;

import gpm.tnt_premier.auth.CredentialHolder;
import gpm.tnt_premier.domain.entity.auth.UserSessionHolder;

import toothpick.Factory;
import toothpick.Scope;

public final class UmaCookieExpiredController__Factory implements Factory<UmaCookieExpiredController> {
  @Override
  @SuppressWarnings("unchecked")
  public UmaCookieExpiredController createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies come from the root scope rather than the caller's, so bindings present only in
    // a child scope are not seen.
    UmaCookieExpiredController target = new UmaCookieExpiredController(targetScope.getInstance(UserSessionHolder.class),targetScope.getInstance(CredentialHolder.class),targetScope.getInstance(UmaCookieUpdater.class));
    return target;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Returning true marks the class as scoped, so Toothpick keeps one controller in the root
    // scope for later lookups to reuse.
    return true;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
