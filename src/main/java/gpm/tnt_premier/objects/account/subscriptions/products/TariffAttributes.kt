/*
 * Gson model of a tariff's attributes: each JSON key maps to a property of the same name, and a
 * missing key leaves that property null.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.account.subscriptions.TariffType

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * can use when building the object.
 */
data class TariffAttributes(
    @SerializedName("returnTrialPayment")
    val returnTrialPayment: Boolean? = null,
    @SerializedName("billingPeriod")
    val billingPeriod: Int? = null,
    @SerializedName("longOfferAttributes")
    val longOfferAttributes: LongOfferAttributes? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("type")
    val type: TariffType? = null,
    @SerializedName("byDefault")
    val byDefault: Boolean? = null,
    @SerializedName("freeTrialPeriod")
    val freeTrialPeriod: Int? = null
)
