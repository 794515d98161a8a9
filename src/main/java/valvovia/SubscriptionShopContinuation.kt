/*
 * Asks the subscription store for its shop with a null argument and returns the result untyped.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore

class SubscriptionShopContinuation(private val subscriptionStore: SubscriptionStore) {
    suspend operator fun invoke(): Any? {
        return with (subscriptionStore) {
            getShop(null)
        }
    }
}
