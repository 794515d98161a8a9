/*
 * Gathers one tariff's code, main price, optional discount, button text, payment value and trial,
 * nesting MainPrice, OfferButtonText and TariffTrial objects parsed by Gson.
 */
package gpm.tnt_premier.objects.account.subscriptions.tariff

import com.google.gson.annotations.SerializedName

data class Tariff(
    @SerializedName("tariffCode") val tariffCode: String,
    @SerializedName("mainPrice") val mainPrice: MainPrice,
    @SerializedName("discount") val discount: String?,
    @SerializedName("offerButtonText") val offerButtonText: OfferButtonText,
    @SerializedName("paymentValue") val paymentValue: Int,
    @SerializedName("trial") val trial: TariffTrial
)
