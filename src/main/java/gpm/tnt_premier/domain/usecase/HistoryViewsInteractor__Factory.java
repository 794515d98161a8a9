/*
 * Builds a HistoryViewsInteractor for Toothpick from a GpmViewsRepo and a CredentialHolder
 * resolved in the requesting scope. Each request gets a new interactor.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class HistoryViewsInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.HistoryViewsInteractor> {
  @Override
  public gpm.tnt_premier.domain.usecase.HistoryViewsInteractor createInstance(Scope scope) {
    // The scope is fetched once so that both dependencies resolve against the same scope.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.GpmViewsRepo gpmViewsRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.GpmViewsRepo.class);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    // The views repository comes before the credential holder, as the constructor expects.
    return new gpm.tnt_premier.domain.usecase.HistoryViewsInteractor(gpmViewsRepo, credentialHolder);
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
