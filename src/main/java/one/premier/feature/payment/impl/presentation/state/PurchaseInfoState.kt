/*
 * Purchase details held as optional full and minimal subscription info, plus an expiry date string
 * that defaults to empty.
 */
package one.premier.feature.payment.impl.presentation.state

import one.premier.feature.payment.entity.subscription.PurchaseSubscriptionInfo
import one.premier.feature.payment.impl.domain.entity.MinimalSubscriptionInfo

internal data class PurchaseInfoState(
    val full: PurchaseSubscriptionInfo? = null,
    val minimal: MinimalSubscriptionInfo? = null,
    val subscriptionExpireDate: String = ""
)
