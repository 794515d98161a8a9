/*
 * Serializable value holding a subscription's title, status and status name, description and
 * flags; only doubleDescription may be null.
 */
package gpm.tnt_premier.objects.account.subscriptions

import java.io.Serializable

data class SubscriptionItemInfo(
    val title: String,
    val status: SubscriptionStatus,
    val statusName: String,
    val description: String,
    val cancel: Boolean,
    val recover: Boolean,
    val isDouble: Boolean,
    val doubleDescription: String?
): Serializable
