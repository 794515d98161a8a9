/*
 * Supplies NewYearPromoInteractor instances to Toothpick and, through getTargetScope, binds the
 * work to the root scope. createInstance switches to the root first, then resolves a
 * CredentialHolder, a ConfigInteractor and an AuthInteractor there. It passes them to the
 * constructor in that order.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

public final class NewYearPromoInteractor__Factory implements Factory<NewYearPromoInteractor> {
  @Override
  public NewYearPromoInteractor createInstance(Scope scope) {
    // Even when called from a child scope, lookups go to the root, so child-only bindings are
    // never used.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.auth.CredentialHolder credentialHolder = targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class);
    gpm.tnt_premier.domain.usecase.ConfigInteractor configInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class);
    gpm.tnt_premier.domain.usecase.AuthInteractor authInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class);
    NewYearPromoInteractor newYearPromoInteractor = new gpm.tnt_premier.domain.usecase.NewYearPromoInteractor(credentialHolder, configInteractor, authInteractor);
    return newYearPromoInteractor;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
	  return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
	  return true;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope.getRootScope();
  }
}
