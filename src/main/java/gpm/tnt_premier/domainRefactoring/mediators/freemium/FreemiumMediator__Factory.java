/*
 * Builds FreemiumMediator objects by resolving an AccountManager, a SubscriptionStatusMediator, a
 * UserSettingsMediator and a FreemiumChangeEventor from the requesting scope, so this mediator
 * depends on other mediators as well as on lower-level services.
 */
package gpm.tnt_premier.domainRefactoring.mediators.freemium;

import accounts.AccountManager;

import gpm.tnt_premier.domainRefactoring.eventors.FreemiumChangeEventor;
import gpm.tnt_premier.domainRefactoring.mediators.subscriptions.SubscriptionStatusMediator;
import gpm.tnt_premier.domainRefactoring.mediators.userSettings.UserSettingsMediator;

import toothpick.Factory;
import toothpick.Scope;

public final class FreemiumMediator__Factory implements Factory<FreemiumMediator> {
  @Override
  public FreemiumMediator createInstance(Scope scope) {
    // Each lookup may run further factories for the nested mediators, so everything those
    // mediators need must also be reachable from this scope.
    Scope targetScope = getTargetScope(scope);
    AccountManager accountManager = targetScope.getInstance(AccountManager.class);
    SubscriptionStatusMediator subscriptionStatusMediator = targetScope.getInstance(SubscriptionStatusMediator.class);
    UserSettingsMediator userSettingsMediator = targetScope.getInstance(UserSettingsMediator.class);
    FreemiumChangeEventor freemiumChangeEventor = targetScope.getInstance(FreemiumChangeEventor.class);
    return new FreemiumMediator(accountManager, subscriptionStatusMediator, userSettingsMediator, freemiumChangeEventor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonInScopeAnnotation() {
    return false;
  }

  /**
   * No scope annotation, so the object is built in whatever scope requests it rather than a fixed
   * one.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
