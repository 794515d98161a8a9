/*
 * Builds a SubscriptionsStructureMediator from an AccountManager and a PromoGroupInteractor, both
 * looked up in the caller's scope and passed to the constructor in that order. Both annotation
 * flags return false, so no scope binding or singleton is declared.
 */
package gpm.tnt_premier.domainRefactoring.mediators.subscriptions;

import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager;

import gpm.tnt_premier.domainRefactoring.interactors.gallery.PromoGroupInteractor;

import toothpick.Factory;
import toothpick.Scope;

public final class SubscriptionsStructureMediator__Factory implements Factory<SubscriptionsStructureMediator> {
  @Override
  public SubscriptionsStructureMediator createInstance(Scope scope) {
    // getTargetScope hands back its argument, so both lookups hit the scope the caller passed in.
    Scope targetScope = getTargetScope(scope);
    AccountManager arg0 = targetScope.getInstance(AccountManager.class);
    PromoGroupInteractor arg1 = targetScope.getInstance(PromoGroupInteractor.class);
    return new SubscriptionsStructureMediator(arg0, arg1);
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
