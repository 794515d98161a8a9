/*
 * Asks the subscription store for the tariff, passing a null id.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore

private suspend fun SubscriptionStore.tariffLookupContinuation(): Any? = getTariffById(null)
