/*
 * Sets ProfileDeletePresenter's accountManager field from the given Toothpick scope. This
 * complements the AuthInteractor that the factory passes to the constructor.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileDeletePresenter__MemberInjector implements MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeletePresenter> {
  @Override
  public void inject(gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeletePresenter target, Scope scope) {
    // Runs after construction, so accountManager is still unset while the constructor executes.
    target.accountManager = scope.getInstance(gpm.tnt_premier.features.account.businesslayer.managers.AccountManager.class);
  }
}
