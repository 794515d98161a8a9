/*
 * Suspends on the provider's getSubscriptions call and returns whatever it yields.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.providers.SubscriptionsProvider

private suspend fun SubscriptionsFetchContinuation(
    subscriptionsProvider: SubscriptionsProvider
  ) = subscriptionsProvider.getSubscriptions()
