/*
 * Suspends to fetch the store's frozen subscription, passing null as its argument.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore

suspend fun FrozenSubscriptionContinuation2(store: SubscriptionStore) =
    store.getFrozenSubscription(null)
