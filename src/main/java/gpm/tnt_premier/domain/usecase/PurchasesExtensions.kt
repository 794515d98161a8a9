package gpm.tnt_premier.domain.usecase

import gpm.tnt_premier.objects.account.subscriptions.Purchase

/**
 * Whether one of these purchases is the subscription with the given id.
 */
fun List<Purchase>.containsSubscription(subscriptionId: String): Boolean =
    any { it.id == subscriptionId }
