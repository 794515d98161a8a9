/*
 * Function object that, on each call, asks Injector for an IBillingRouter for the receiver; the
 * cast throws on any other result.
 */
package gpm.tnt_premier.presentationlayer.fragments

import one.premier.base.injector.Injector
import one.premier.features.billing.presentationlayer.routers.IBillingRouter

class SubscriptionDialogFragmentBillingRouterLazy(private val receiver: Any) : () -> IBillingRouter {

    override fun invoke(): IBillingRouter {
        return Injector.inject(receiver, IBillingRouter::class.java) as IBillingRouter
    }
}
