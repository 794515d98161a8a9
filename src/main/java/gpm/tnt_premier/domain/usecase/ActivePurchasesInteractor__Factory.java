/*
 * Assembles an ActivePurchasesInteractor for Toothpick from a PaymentRepo and a PromoRepo resolved
 * in the requesting scope, and creates a new interactor on each call.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class ActivePurchasesInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.ActivePurchasesInteractor> {
  @Override
  public gpm.tnt_premier.domain.usecase.ActivePurchasesInteractor createInstance(Scope scope) {
    // The target scope is fetched once and reused, so both repositories come from the same scope.
    Scope targetScope = getTargetScope(scope);
    gpm.tnt_premier.domain.repository.PaymentRepo paymentRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.PaymentRepo.class);
    gpm.tnt_premier.domain.repository.gpmUma.PromoRepo promoRepo = targetScope.getInstance(gpm.tnt_premier.domain.repository.gpmUma.PromoRepo.class);
    // Arguments are passed in constructor order: the payment repository first, then the promo
    // repository.
    return new gpm.tnt_premier.domain.usecase.ActivePurchasesInteractor(paymentRepo, promoRepo);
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
