/*
 * Wraps a SubscriptionStore as a no-argument suspend function that returns
 * store.hasUserTrialPeriod().
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore

class TrialPeriodContinuation(private val store: SubscriptionStore) : suspend () -> Any? {
    override suspend fun invoke(): Any? = store.hasUserTrialPeriod()
}
