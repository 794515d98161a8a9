/*
 * Fills a PromoCodeFragment's injected fields. The BaseFragment injector runs first on the same
 * scope, then the presenter is taken from that scope as a PromoCodePresenter.
 */
package gpm.tnt_premier.featurePromoCode.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class PromoCodeFragment__MemberInjector implements MemberInjector<PromoCodeFragment> {
  public MemberInjector superMemberInjector =
      new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override
  public void inject(PromoCodeFragment target, Scope scope) {
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featurePromoCode.presenters.PromoCodePresenter.class);
  }

}
