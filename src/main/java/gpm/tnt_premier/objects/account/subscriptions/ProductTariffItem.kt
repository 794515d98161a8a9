/*
 * Serializable record of one tariff's ids, price and trial days, with every field nullable.
 */
package gpm.tnt_premier.objects.account.subscriptions

import java.io.Serializable

data class ProductTariffItem(
    val id: String?,
    val price: Int?,
    val productId: String?,
    val umaProductId: Int?,
    val trialPeriodDays: Int?
) : Serializable
