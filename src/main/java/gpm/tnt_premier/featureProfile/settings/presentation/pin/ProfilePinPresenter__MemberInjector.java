/*
 * Sets ProfilePinPresenter's accountManager from the given scope. It is the one injected
 * dependency of that presenter not passed through its constructor.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfilePinPresenter__MemberInjector implements MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.pin.ProfilePinPresenter> {
  @Override
  public void inject(gpm.tnt_premier.featureProfile.settings.presentation.pin.ProfilePinPresenter target, Scope scope) {
    target.accountManager = scope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class);
  }
}
