/*
 * Injects AuthFlowActivity from a Toothpick scope, using the base activity injector for inherited
 * fields before it sets the flow presenter.
 */
package gpm.tnt_premier.featureAuth.ui.main;

import gpm.tnt_premier.featureAuth.presenters.main.AuthFlowPresenter;
import gpm.tnt_premier.featureBase.ui.BaseActivity__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthFlowActivity__MemberInjector implements MemberInjector<AuthFlowActivity> {
  public MemberInjector superMemberInjector = new BaseActivity__MemberInjector();
  @Override
  public void inject(AuthFlowActivity target, Scope scope) {
    // Inherited fields are injected before the presenter.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(AuthFlowPresenter.class);
  }
}
