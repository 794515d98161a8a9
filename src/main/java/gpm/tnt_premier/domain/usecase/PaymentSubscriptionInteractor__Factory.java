/*
 * Lets Toothpick build PaymentSubscriptionInteractor, passing it the payment repository resolved
 * through the requesting scope.
 */
package gpm.tnt_premier.domain.usecase;

import gpm.tnt_premier.domain.repository.PaymentRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class PaymentSubscriptionInteractor__Factory implements Factory<PaymentSubscriptionInteractor> {
  @Override
  public PaymentSubscriptionInteractor createInstance(Scope scope) {
    // PaymentRepo is requested by interface, so the scope's binding decides which repository
    // implementation the interactor gets.
    return new PaymentSubscriptionInteractor(getTargetScope(scope).getInstance(PaymentRepo.class));
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

}
