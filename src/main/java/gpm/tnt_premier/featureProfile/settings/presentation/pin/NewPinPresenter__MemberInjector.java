/*
 * Assigns NewPinPresenter's accountManager from the given scope. The factory calls this right
 * after the constructor returns, and each call overwrites any earlier value.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewPinPresenter__MemberInjector implements MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinPresenter> {
  @Override
  public void inject(gpm.tnt_premier.featureProfile.settings.presentation.pin.NewPinPresenter target, Scope scope) {
    target.accountManager = scope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class);
  }
}
