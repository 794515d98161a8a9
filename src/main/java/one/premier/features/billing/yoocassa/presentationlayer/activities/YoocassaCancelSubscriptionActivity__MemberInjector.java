/*
 * Fills the billingRouter field of an already constructed YoocassaCancelSubscriptionActivity with
 * the IBillingRouter that the given scope resolves.
 */
package one.premier.features.billing.yoocassa.presentationlayer.activities;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class YoocassaCancelSubscriptionActivity__MemberInjector implements MemberInjector<one.premier.features.billing.yoocassa.presentationlayer.activities.YoocassaCancelSubscriptionActivity> {
  @Override public void inject(one.premier.features.billing.yoocassa.presentationlayer.activities.YoocassaCancelSubscriptionActivity target, Scope scope) {
    // The field is assigned on each call, so injecting the same activity twice replaces the
    // earlier router.
    target.billingRouter = scope.getInstance(one.premier.features.billing.presentationlayer.routers.IBillingRouter.class);
  }
}
