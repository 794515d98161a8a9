/*
 * Builds a SingleSubscriptionPresenter for toothpick by resolving each of its twelve constructor
 * dependencies from the scope passed in and passing them in constructor order. getTargetScope
 * returns that same scope, so every lookup happens in the caller's scope. Both annotation flags
 * report false, so the factory declares the presenter neither scoped nor a singleton in scope.
 */
package gpm.tnt_premier.featureSingleSubscription.presenters;

import toothpick.Factory;
import toothpick.Scope;

public final class SingleSubscriptionPresenter__Factory implements Factory<gpm.tnt_premier.featureSingleSubscription.presenters.SingleSubscriptionPresenter> {
  @SuppressWarnings("unchecked")
  @Override public gpm.tnt_premier.featureSingleSubscription.presenters.SingleSubscriptionPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The first argument asks for the RouterWrapper bound under the name
    // "gpm.tnt_premier.common.di.LocalRouter", while the third asks for the unnamed RouterWrapper
    // binding, so the presenter gets two separately bound routers; the arguments are positional
    // and must stay in the constructor's parameter order.
    gpm.tnt_premier.featureSingleSubscription.presenters.SingleSubscriptionPresenter singleSubscriptionPresenter = new gpm.tnt_premier.featureSingleSubscription.presenters.SingleSubscriptionPresenter(targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class, "gpm.tnt_premier.common.di.LocalRouter"), targetScope.getInstance(gpm.tnt_premier.domain.usecase.AuthInteractor.class), targetScope.getInstance(gpm.tnt_premier.navigation.RouterWrapper.class), targetScope.getInstance(gpm.premier.component.ui.resources.ResourceManager.class), targetScope.getInstance(gpm.tnt_premier.featureBase.error.ErrorHandler.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.ConfigInteractor.class), targetScope.getInstance(gpm.tnt_premier.featureSingleSubscription.mappers.SubscriptionDescriptionsMapper.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.PaymentFlowInteractor.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.PaymentSubscriptionInteractor.class), targetScope.getInstance(gpm.tnt_premier.featureBase.billing.BillingFlow.class), targetScope.getInstance(gpm.tnt_premier.domain.usecase.MetricaInteractor.class), targetScope.getInstance(gpm.tnt_premier.auth.CredentialHolder.class));
    return singleSubscriptionPresenter;
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }
}
