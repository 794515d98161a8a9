/*
 * Suspending function object that returns the store's hasAnyNoGraceSubscriptions result as a
 * Boolean.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore

class SubscriptionCheckContinuation2(
    private val store: SubscriptionStore,
) : suspend () -> Boolean {

    override suspend operator fun invoke(): Boolean {
        return store.hasAnyNoGraceSubscriptions()
    }
}
