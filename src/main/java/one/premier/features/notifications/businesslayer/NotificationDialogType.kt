/*
 * Sealed, Serializable set of dialog kinds; its only case, CancelSubscription, carries a
 * SubscriptionItem.
 */
package one.premier.features.notifications.businesslayer

import gpm.tnt_premier.objects.account.subscriptions.SubscriptionItem
import java.io.Serializable

sealed class NotificationDialogType : Serializable{
    data class CancelSubscription(val subscriptionItem: SubscriptionItem) : NotificationDialogType()
}
