/*
 * Fills a restore-subscriptions fragment's injected fields from a Toothpick scope. The base
 * fragment's injector runs first for the inherited fields, then the presenter is fetched from the
 * same scope and assigned directly to the fragment's presenter field.
 */
package gpm.tnt_premier.featureRestoreSubscriptions.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureRestoreSubscriptions.presenters.RestoreSubscriptionsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class RestoreSubscriptionsFragment__MemberInjector implements MemberInjector<RestoreSubscriptionsFragment> {
  	public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(RestoreSubscriptionsFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(RestoreSubscriptionsPresenter.class);
  }

}
