/*
 * Fills a NewYearPromoFragment's injected fields from a scope: base-class fields first through the
 * BaseFragment injector, then its presenter field.
 */
package gpm.tnt_premier.featureNewYearPromo.ui;

import gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector;
import gpm.tnt_premier.featureNewYearPromo.presenters.NewYearPromoPresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class NewYearPromoFragment__MemberInjector implements MemberInjector<NewYearPromoFragment> {
  public MemberInjector superMemberInjector = new BaseFragment__MemberInjector();

  @Override
  public void inject(NewYearPromoFragment target, Scope scope) {
    this.superMemberInjector.inject(target, scope);
    // The presenter is resolved in the scope passed in, so it follows that scope's binding for
    // NewYearPromoPresenter.
    target.presenter = scope.getInstance(NewYearPromoPresenter.class);
  }
}
