/*
 * Builds a SubscriptionStatusMediator from a GetSubscriptionsStatusInteractor and an
 * IsUserAuthorizedInteractor, resolved from the caller's scope and passed to the constructor in
 * that order. Both annotation flags return false, so the factory declares no scope binding or
 * singleton.
 */
package gpm.tnt_premier.domainRefactoring.mediators.subscriptions;

import gpm.tnt_premier.domainRefactoring.interactors.auth.IsUserAuthorizedInteractor;
import gpm.tnt_premier.domainRefactoring.interactors.subscriptions.GetSubscriptionsStatusInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionStatusMediator__Factory implements Factory<SubscriptionStatusMediator> {
  @Override
  public SubscriptionStatusMediator createInstance(Scope scope) {
    // The target scope is fetched once and reused for both lookups; an exception from either
    // lookup escapes before the mediator is built.
    Scope targetScope = getTargetScope(scope);
    GetSubscriptionsStatusInteractor arg0 = targetScope.getInstance(GetSubscriptionsStatusInteractor.class);
    IsUserAuthorizedInteractor arg1 = targetScope.getInstance(IsUserAuthorizedInteractor.class);
    return new SubscriptionStatusMediator(arg0, arg1);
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
