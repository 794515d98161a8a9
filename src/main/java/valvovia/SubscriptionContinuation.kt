/*
 * Fetches the current subscription from the store, passing null, and returns it untyped.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore

internal class SubscriptionContinuation(
    private val store: SubscriptionStore
) {

    suspend fun resumeSubscription(): Any? {
        return store.getSubscription(null)
    }
}
