/*
 * Builds a UserCreateProfilePresenter from a CreateProfileRouter, a PremierProfileInteractor and
 * an AccountManager, resolved from the caller's scope and passed to the constructor in that order.
 * This AccountManager is the account package type, not the one
 * SubscriptionsStructureMediator__Factory imports.
 */
package gpm.tnt_premier.featureUserCreateProfile.presenters;

import account.AccountManager;
import gpm.tnt_premier.domainRefactoring.interactors.profile.PremierProfileInteractor;
import profilecreation.CreateProfileRouter;

import toothpick.Factory;
import toothpick.Scope;

public final class UserCreateProfilePresenter__Factory implements Factory<UserCreateProfilePresenter> {
  @Override
  public UserCreateProfilePresenter createInstance(Scope scope) {
    // All three lookups share this target scope; any failing lookup stops construction.
    Scope targetScope = getTargetScope(scope);
    CreateProfileRouter arg0 = targetScope.getInstance(CreateProfileRouter.class);
    PremierProfileInteractor arg1 = targetScope.getInstance(PremierProfileInteractor.class);
    AccountManager arg2 = targetScope.getInstance(AccountManager.class);
    return new UserCreateProfilePresenter(arg0, arg1, arg2);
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
