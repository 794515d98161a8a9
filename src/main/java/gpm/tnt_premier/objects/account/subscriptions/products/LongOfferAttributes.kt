/*
 * Gson model of optional offer text, pricing and billing fields, each read from its same-named
 * JSON key.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor, and any key missing from the
 * JSON stays null.
 */
data class LongOfferAttributes(
    @SerializedName("description") val description: String? = null,
    @SerializedName("monthPrice") val monthPrice: String? = null,
    @SerializedName("priceMonthDescription") val priceMonthDescription: String? = null,
    @SerializedName("descriptionButton") val descriptionButton: String? = null,
    @SerializedName("multipleTariffs") val multipleTariffs: Boolean? = null,
    @SerializedName("billingPeriod") val billingPeriod: String? = null,
    @SerializedName("discountDescription") val discountDescription: String? = null
)
