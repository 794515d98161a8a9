/*
 * Sets ProfileDeleteBottomDialogFragment's presenter field to a ProfileDeletePresenter obtained
 * from the given scope.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class ProfileDeleteBottomDialogFragment__MemberInjector implements MemberInjector<gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeleteBottomDialogFragment> {
  @Override
  public void inject(gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeleteBottomDialogFragment target, Scope scope) {
    // Unlike ProfileEditFragment's injector, no superclass injector runs first, so presenter is
    // the only field filled.
    target.presenter = scope.getInstance(gpm.tnt_premier.featureProfile.settings.presentation.notification.warning.ProfileDeletePresenter.class);
  }
}
