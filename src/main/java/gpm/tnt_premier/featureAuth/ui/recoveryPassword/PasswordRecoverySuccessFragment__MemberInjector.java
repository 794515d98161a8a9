/*
 * Injects PasswordRecoverySuccessFragment from a Toothpick scope: first its inherited fields
 * through the base fragment injector, then its success presenter.
 */
package gpm.tnt_premier.featureAuth.ui.recoveryPassword;

import gpm.tnt_premier.featureAuth.presenters.recoveryPassword.PasswordRecoverySuccessPresenter;
import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PasswordRecoverySuccessFragment__MemberInjector implements MemberInjector<PasswordRecoverySuccessFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();
  @Override
  public void inject(PasswordRecoverySuccessFragment target, Scope scope) {
    // Base injection comes first, so inherited fields are filled before the presenter is set.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(PasswordRecoverySuccessPresenter.class);
  }
}
