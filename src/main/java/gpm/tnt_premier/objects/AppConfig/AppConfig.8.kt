package gpm.tnt_premier.objects.AppConfig

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the private field by its "subscriptions" key. A missing key leaves it null.
 */
data class AppConfig(

    //подписки
    @SerializedName("subscriptions")
    private val subscriptions: Subscriptions?

) {
    /**
     * Every field is nullable with a null default, so a config that leaves out any key still
     * deserializes.
     */
    data class Subscriptions(
        @SerializedName("promoId") val promoId: String? = null,
        @SerializedName("promoQuantity") val promoQuantity: Int? = null,
        @SerializedName("subscriptionsId") val subscriptionsId: Map<String, String>? = null,
        @SerializedName("payment") val payment: Payment? = null,
        @SerializedName("paymentDescription") val paymentDescription: String? = null,
        @SerializedName("placeholders") val placeholders: PlaceholderSubs? = null,
        @SerializedName("subscriptionStatus") val subscriptionStatus: SubscriptionStatus? = null,
    ) {
        data class Payment(
            @SerializedName("title") val title: String? = null,
            @SerializedName("description") val description: String? = null,
            @SerializedName("buyText") val buyText: String? = null,
            @SerializedName("successText") val successText: String? = null,
            @SerializedName("successOk") val successOk: String? = null
        ) {
            companion object {
                /**
                 * Literal "[price]" token expected inside these payment texts. It has the same
                 * value as SubscriptionStatus.PLACEHOLDER_PRICE, so both sets of texts use one
                 * token.
                 */
                const val PLACEHOLDER_PRICE = "[price]"
            }
        }

        data class PlaceholderSubs(
            @SerializedName("cost") val cost: String? = null
        )

        data class SubscriptionStatus(
            @SerializedName("purchasedText") val purchasedText: String? = null,
            @SerializedName("purchaseText") val purchaseText: String? = null,
            @SerializedName("errorInfoNotFound") val errorInfoNotFound: String? = null
        ) {
            companion object {
                const val PLACEHOLDER_PRICE = "[price]"
            }
        }
    }
}
