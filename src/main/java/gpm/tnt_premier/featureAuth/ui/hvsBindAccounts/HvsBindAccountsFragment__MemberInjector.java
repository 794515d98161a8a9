/*
 * Injects HvsBindAccountsFragment's fields from a Toothpick scope: inherited fields through the
 * base fragment's injector, then its own presenter.
 */
package gpm.tnt_premier.featureAuth.ui.hvsBindAccounts;

import gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts.HvsBindAccountsPresenter;
import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class HvsBindAccountsFragment__MemberInjector implements MemberInjector<HvsBindAccountsFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();
  @Override
  public void inject(HvsBindAccountsFragment target, Scope scope) {
    // This runs before the presenter lookup, so inherited fields are set first.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(HvsBindAccountsPresenter.class);
  }
}
