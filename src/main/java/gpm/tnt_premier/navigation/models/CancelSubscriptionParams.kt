/*
 * Serializable pair of optional strings; either field may be null.
 */
package gpm.tnt_premier.navigation.models

import java.io.Serializable

data class CancelSubscriptionParams(
    val paymentSystem: String?,
    val subscriptionCancelTexts: String?
) : Serializable
