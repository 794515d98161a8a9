/*
 * Fills a MySubscriptionsFragment's fields from a Toothpick scope. The base-fragment injector runs
 * first for the inherited fields, and then the presenter field is set from the same scope.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureMyPurchases.subsciptions.presenters.MySubscriptionsPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class MySubscriptionsFragment__MemberInjector implements MemberInjector<MySubscriptionsFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(MySubscriptionsFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    // The field is assigned directly, so the presenter field must stay visible to this class.
    target.presenter = scope.getInstance(MySubscriptionsPresenter.class);
  }
}
