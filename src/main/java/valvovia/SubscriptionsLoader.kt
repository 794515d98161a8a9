/*
 * Returns the provider's products when mode is 0. Any other mode value, not only 1, returns
 * subscriptions.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider

class SubscriptionsLoader(
    private val provider: SubscriptionsProvider,
    private val mode: Int // 0: products, 1: subscriptions
) {
    suspend operator fun invoke(): Any {
        return when (mode) {
            0 -> provider.getProducts()
            else -> provider.getSubscriptions()
        }
    }
}
