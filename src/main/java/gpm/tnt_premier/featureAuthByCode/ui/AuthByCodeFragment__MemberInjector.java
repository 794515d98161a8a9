/*
 * Fills an AuthByCodeFragment's injected fields from a Toothpick scope. The base fragment's
 * injector runs first, so inherited fields are set before presenter is resolved from the same
 * scope.
 */
package gpm.tnt_premier.featureAuthByCode.ui;

import gpm.tnt_premier.featureAuthByCode.presenters.AuthByCodePresenter;
import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class AuthByCodeFragment__MemberInjector implements MemberInjector<AuthByCodeFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(AuthByCodeFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(AuthByCodePresenter.class);
  }
}
