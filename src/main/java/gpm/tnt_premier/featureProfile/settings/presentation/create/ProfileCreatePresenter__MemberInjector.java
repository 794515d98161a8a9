/*
 * Assigns ProfileCreatePresenter's accountManager from the scope; the presenter's factory calls
 * this right after construction, and there is no parent injector to run first.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Injector for gpm.tnt_premier.featureProfile.settings.presentation.create.ProfileCreatePresenter.
 */
public final class ProfileCreatePresenter__MemberInjector implements MemberInjector<ProfileCreatePresenter> {

  @Override
  public void inject(ProfileCreatePresenter target, Scope scope) {
    target.accountManager = scope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class);

  }
}
