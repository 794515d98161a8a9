/*
 * Injects PasswordRecoveryFragment's fields from a Toothpick scope: inherited fields through the
 * base fragment injector, then the password recovery presenter.
 */
package gpm.tnt_premier.featureAuth.ui.recoveryPassword;

import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoveryPresenter;
import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordRecoveryFragment__MemberInjector implements MemberInjector<PasswordRecoveryFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();
  @Override
  public void inject(PasswordRecoveryFragment target, Scope scope) {
    // This runs first, so the base class's fields are set before the subclass presenter.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(PasswordRecoveryPresenter.class);
  }
}
