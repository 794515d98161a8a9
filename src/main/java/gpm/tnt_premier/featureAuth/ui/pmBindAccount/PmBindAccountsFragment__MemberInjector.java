/*
 * Injects PmBindAccountsFragment's fields from a Toothpick scope: first the base fragment's fields
 * through its injector, then the bind-accounts presenter.
 */
package gpm.tnt_premier.featureAuth.ui.pmBindAccount;

import gpm.tnt_premier.featureAuth.presenters.pmBindAccounts.PmBindAccountsPresenter;
import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PmBindAccountsFragment__MemberInjector implements MemberInjector<PmBindAccountsFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();
  @Override
  public void inject(PmBindAccountsFragment target, Scope scope) {
    // This must run before the presenter lookup, so inherited fields are set first.
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(PmBindAccountsPresenter.class);
  }
}
