/*
 * Declares one navigation call that takes purchase-subscription arguments and returns nothing.
 */
package one.premier.base.navigation.routers

import one.premier.base.navigation.args.PurchaseSubscriptionScreenArgs

interface PurchaseSubscriptionRouter {
    fun toPurchaseSubscriptionScreen(args: PurchaseSubscriptionScreenArgs)
}
