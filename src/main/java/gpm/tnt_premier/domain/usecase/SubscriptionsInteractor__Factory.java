/*
 * Builds a SubscriptionsInteractor from three dependencies resolved in the given scope: the
 * subscriptions repository, the PaymentSubscriptionInteractor use case and the billing repository.
 * The constructor takes them in that order. No scope or singleton flag is set, so each
 * createInstance call yields a separate interactor.
 */
package gpm.tnt_premier.domain.usecase;

import gpm.tnt_premier.domain.repository.BillingRepo;
import gpm.tnt_premier.domain.repository.GpmOcSubscriptionsRepo;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionsInteractor__Factory implements Factory<SubscriptionsInteractor> {

  @Override
  public SubscriptionsInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    GpmOcSubscriptionsRepo gpmOcSubscrRepo = targetScope.getInstance(GpmOcSubscriptionsRepo.class);
    // The use case is resolved from the same scope as the repositories, so it must be resolvable
    // there too, or building this interactor fails.
    PaymentSubscriptionInteractor paymentSubscrUseCase = targetScope.getInstance(PaymentSubscriptionInteractor.class);
    BillingRepo billingRepo = targetScope.getInstance(BillingRepo.class);
    SubscriptionsInteractor subscriptionsInteractor =
        new SubscriptionsInteractor(gpmOcSubscrRepo, paymentSubscrUseCase, billingRepo);
    return subscriptionsInteractor;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    Scope parentScope = scope;
    return parentScope;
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
