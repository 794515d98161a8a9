/*
 * Sets the billingRouter field of a CancelSubscriptionActivity to the IBillingRouter that the
 * given Toothpick scope resolves. The factory calls this right after it constructs the activity.
 */
package one.premier.features.billing.yoocassa.activity;

import one.premier.features.billing.presentationlayer.routers.IBillingRouter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class CancelSubscriptionActivity__MemberInjector implements MemberInjector<one.premier.features.billing.yoocassa.activity.CancelSubscriptionActivity> {

  @SuppressWarnings({"unchecked","deprecation"})
  @Override
  public void inject(one.premier.features.billing.yoocassa.activity.CancelSubscriptionActivity target, Scope scope) {
    target.billingRouter = scope.getInstance(IBillingRouter.class);
  }

}
