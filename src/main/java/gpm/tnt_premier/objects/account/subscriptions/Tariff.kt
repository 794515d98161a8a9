package gpm.tnt_premier.objects.account.subscriptions

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.subscriptions.products.LongOfferAttributes
import java.io.Serializable

/**
 * A tariff of a subscription product: its server code, price and billing and trial periods.
 * Gson leaves a key missing from the JSON null, even in a non-null field.
 */
data class Tariff(
    @SerializedName("id") val serverId: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String?,
    @SerializedName("tariffId") val tariffId: String,
    @SerializedName("price") val price: Float,
    @SerializedName("billingPeriod") val billingPeriod: Int,
    @SerializedName("billingPeriodTime") val billingPeriodTime: String,
    @SerializedName("billingPeriodTrial") val billingPeriodTrial: Int,
    @SerializedName("billingPeriodTimeTrial") val billingPeriodTimeTrial: String,
    @SerializedName("isServiceTariff") val isServiceTariff: Boolean,
    @SerializedName("longOfferAttributes") val longOfferAttributes: LongOfferAttributes? = null,
    @SerializedName("clarificationAfterPayment") val clarificationAfterPayment: String? = null,
    @SerializedName("complicationTariffPrice") val complicationTariffPrice: Float? = null,
    @SerializedName("showReturnTrialPayment") val showReturnTrialPayment: Boolean? = null,
    @SerializedName("freeTrialPeriod") val freeTrialPeriod: Int? = null,
) : Serializable {
    /**
     * The tariff code on the server.
     */
    val id: String
        get() = serverId

    /**
     * The offer's text is taken from the description (up to its first comma) when the tariff has a
     * description but no button text of its own.
     */
    val isTextRequiredFromDescription: Boolean
        get() = !description.isNullOrBlank() && longOfferAttributes?.descriptionButton.isNullOrBlank()
}
