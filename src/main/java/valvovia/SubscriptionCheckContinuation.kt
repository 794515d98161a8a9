/*
 * Asks the subscription store whether a subscription exists for a null channel and returns that
 * suspending result.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.objects.channels.Channel

class SubscriptionCheckContinuation(private val store: SubscriptionStore) {
    suspend fun run() = store.hasSubscription(null as Channel?)
}
