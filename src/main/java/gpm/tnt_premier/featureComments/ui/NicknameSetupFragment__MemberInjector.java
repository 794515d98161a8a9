/*
 * Injects a NicknameSetupFragment in a fixed order. It hands the inherited fields to the
 * BaseFragment injector first, then assigns presenter from the scope's NicknameSetupPresenter
 * binding.
 */
package gpm.tnt_premier.featureComments.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class NicknameSetupFragment__MemberInjector implements MemberInjector<NicknameSetupFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override public void inject(NicknameSetupFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureComments.presenters.NicknameSetupPresenter.class);
  }
}
