/*
 * Serializable holder of a grace-period tariff's id, price and display texts, each nullable.
 */
package gpm.tnt_premier.objects.account.subscriptions

import java.io.Serializable

data class GracePeriodTariff(
    val id: String?,
    val price: Int?,
    val subscriptionBackground: String?,
    val shortInfo: String?
) : Serializable
