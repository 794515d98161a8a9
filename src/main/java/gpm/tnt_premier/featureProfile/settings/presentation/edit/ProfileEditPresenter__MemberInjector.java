/*
 * Sets ProfileEditPresenter's accountManager field from the given Toothpick scope. The presenter's
 * other dependency, AuthInteractor, arrives through its constructor instead.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.edit;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileEditPresenter__MemberInjector implements MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditPresenter> {
  @Override
  public void inject(gpm.tnt_premier.featureProfile.settings.presentation.edit.ProfileEditPresenter target, Scope scope) {
    // Each call to inject overwrites any earlier value of this field.
    target.accountManager = scope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class);
  }
}
