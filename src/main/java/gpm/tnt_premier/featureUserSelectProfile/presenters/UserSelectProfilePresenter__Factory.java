package gpm.tnt_premier.featureUserSelectProfile.presenters;

import account.AccountManager;
import appstate.AppStateHolder;
import profileselection.SelectProfileRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a UserSelectProfilePresenter from a SelectProfileRepository, an AccountManager and an
 * AppStateHolder, resolved from the caller's scope and passed to the constructor in that order.
 * Both annotation flags return false, so no scope binding or singleton is declared.
 */
public final class UserSelectProfilePresenter__Factory implements Factory<UserSelectProfilePresenter> {
  @Override
  public UserSelectProfilePresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SelectProfileRepository arg0 = targetScope.getInstance(SelectProfileRepository.class);
    AccountManager arg1 = targetScope.getInstance(AccountManager.class);
    AppStateHolder arg2 = targetScope.getInstance(AppStateHolder.class);
    return new UserSelectProfilePresenter(arg0, arg1, arg2);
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
