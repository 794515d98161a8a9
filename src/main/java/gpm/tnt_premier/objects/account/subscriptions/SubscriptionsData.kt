package gpm.tnt_premier.objects.account.subscriptions

import gpm.tnt_premier.objects.subscriptions.SubscriptionInfoGrace

/**
 * The user's subscription list together with the grace-period info of the purchases
 * (null when there is nothing to report).
 */
data class SubscriptionsData(
    val subscriptionInfoList: List<SubscriptionInfoGrace>?,
    val subscriptions: List<SubscriptionItem>?,
)
