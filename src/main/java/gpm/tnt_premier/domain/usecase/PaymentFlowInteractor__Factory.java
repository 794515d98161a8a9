/*
 * Assembles a PaymentFlowInteractor for Toothpick from a PaymentSubscriptionInteractor, a
 * BillingStatusProvider and an AnalyticsEventProvider, all resolved in the requesting scope. No
 * instance is cached, so each call returns a new interactor.
 */
package gpm.tnt_premier.domain.usecase;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("checkstyle:all")
public final class PaymentFlowInteractor__Factory implements Factory<gpm.tnt_premier.domain.usecase.PaymentFlowInteractor> {
  @Override
  public gpm.tnt_premier.domain.usecase.PaymentFlowInteractor createInstance(Scope scope) {
    // One scope reference serves all three lookups, so they see the same bindings and fall back to
    // the same parent scopes.
    Scope targetScope = getTargetScope(scope);
    // The subscription interactor is resolved like any other type, so this lookup may construct it
    // with its own dependencies.
    gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor paymentSubscriptionInteractor = targetScope.getInstance(gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor.class);
    gpm.tnt_premier.domain.entity.BillingStatusProvider billingStatusProvider = targetScope.getInstance(gpm.tnt_premier.domain.entity.BillingStatusProvider.class);
    gpm.tnt_premier.domain.analytics.AnalyticsEventProvider analyticsEventProvider = targetScope.getInstance(gpm.tnt_premier.domain.analytics.AnalyticsEventProvider.class);
    // Arguments keep the constructor's order: subscription interactor, billing status provider,
    // then analytics event provider.
    return new gpm.tnt_premier.domain.usecase.PaymentFlowInteractor(paymentSubscriptionInteractor, billingStatusProvider, analyticsEventProvider);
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
