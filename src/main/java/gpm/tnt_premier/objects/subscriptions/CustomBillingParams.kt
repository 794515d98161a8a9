/*
 * Carries a subscription offer's display texts, price and billing identifiers as one Gson-mapped,
 * Serializable value. The JSON keys mix snake_case (product_id, tariff_id) with camelCase
 * (shortInfo, isGrace), so each property keeps an explicit SerializedName.
 */
package gpm.tnt_premier.objects.subscriptions

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.Period
import java.io.Serializable

/**
 * The first ten properties are required, and price is kept as a String. The last five default to
 * false, an empty string or null, so Kotlin callers may omit them.
 */
data class CustomBillingParams(
    @SerializedName("title")
    val title: String,
    @SerializedName("shortInfo")
    val shortInfo: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("subscriptionBackground")
    val subscriptionBackground: String,
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("tariff_id")
    val tariffId: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("system")
    val system: String,
    @SerializedName("shop_id")
    val shopId: String,
    @SerializedName("encoded_shop_id")
    val encodedShopId: String,
    @SerializedName("skipSuccessScreen")
    val skipSuccessScreen: Boolean = false,
    @SerializedName("ocTariffDescription")
    val ocTariffDescription: String = "",
    @SerializedName("freeTrialPeriod")
    val freeTrialPeriod: Period? = null,
    @SerializedName("isGrace")
    val isGrace: Boolean = false,
    @SerializedName("isAutoPay")
    val isAutoPay: Boolean = false
) : Serializable {
    companion object {
        /**
         * Same value as BillingInfo.YANDEX, declared separately here.
         */
        const val YANDEX = "YANDEX"
    }
}
