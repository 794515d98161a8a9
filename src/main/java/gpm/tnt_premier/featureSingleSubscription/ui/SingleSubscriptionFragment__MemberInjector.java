/*
 * Fills a SingleSubscriptionFragment's fields from a toothpick scope, first delegating to the
 * BaseFragment injector for inherited fields, then setting presenter and billingFlow.
 */
package gpm.tnt_premier.featureSingleSubscription.ui;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SingleSubscriptionFragment__MemberInjector implements MemberInjector<gpm.tnt_premier.featureSingleSubscription.ui.SingleSubscriptionFragment> {
  public MemberInjector superMemberInjector = new gpm.tnt_premier.featureBase.ui.BaseFragment__MemberInjector();

  @Override public void inject(gpm.tnt_premier.featureSingleSubscription.ui.SingleSubscriptionFragment target, Scope scope) {
    // Base-class fields are injected first, so they are already in place when this class's own
    // fields are set.
    superMemberInjector.inject(target, scope);
    target.presenter = scope.getInstance(gpm.tnt_premier.featureSingleSubscription.presenters.SingleSubscriptionPresenter.class);
    target.billingFlow = scope.getInstance(gpm.tnt_premier.featureBase.billing.BillingFlow.class);
  }
}
