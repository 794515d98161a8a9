/*
 * Sets ProfilePresenter's accountManager field from the scope; no parent injector is called first,
 * and the presenter's factory calls this right after construction.
 */
package gpm.tnt_premier.featureProfile.settings.presentation;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for gpm.tnt_premier.featureProfile.settings.presentation.ProfilePresenter.
 */
public final class ProfilePresenter__MemberInjector implements MemberInjector<ProfilePresenter> {

  @Override
  public void inject(ProfilePresenter target, Scope scope) {
    target.accountManager = scope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class);

  }
}
