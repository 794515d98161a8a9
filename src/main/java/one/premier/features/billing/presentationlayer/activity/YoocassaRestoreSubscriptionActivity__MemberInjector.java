/*
 * Fills the injectable fields of the YooKassa restore subscription activity from a toothpick
 * scope. At present this covers only its billing router.
 */
package one.premier.features.billing.presentationlayer.activity;

import one.premier.features.billing.presentationlayer.routers.IBillingRouter;

import toothpick.MemberInjector;
import toothpick.Scope;

/** MemberInjector for one.premier.features.billing.presentationlayer.activity.YoocassaRestoreSubscriptionActivity */
public final class YoocassaRestoreSubscriptionActivity__MemberInjector implements MemberInjector<one.premier.features.billing.presentationlayer.activity.YoocassaRestoreSubscriptionActivity> {
    @Override
    public void inject(one.premier.features.billing.presentationlayer.activity.YoocassaRestoreSubscriptionActivity target, Scope scope) {
        // Resolves the router by its interface type, so the scope must hold a binding for
        // IBillingRouter or the lookup fails.
        target.billingRouter = scope.getInstance(IBillingRouter.class);
    }
}
