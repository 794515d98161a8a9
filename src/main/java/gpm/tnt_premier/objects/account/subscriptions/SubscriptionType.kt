/*
 * Closed set of three singleton subscription kinds, deprecated in favour of a product code and
 * Serializable.
 */
package gpm.tnt_premier.objects.account.subscriptions

import java.io.Serializable

@Deprecated("Legacy, use productCode instead")
sealed class SubscriptionType : Serializable {

    object PREMIER : SubscriptionType()

    object SPORT : SubscriptionType()

    object MATCH : SubscriptionType()
}
