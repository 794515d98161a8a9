package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so Kotlin emits a no-arg constructor that Gson can call, and a key
 * missing from the JSON stays null. The SerializedName keys, not the property names, must match
 * the JSON.
 */
data class AppConfig(
    @SerializedName("content")
    val content: Content? = null,

    @SerializedName("agreement")
    val agreement: Agreement? = null,

    @SerializedName("subscriptions")
    val subscriptions: Subscriptions? = null,

    @SerializedName("faq")
    val faq: Faq? = null,

    @SerializedName("feedback")
    val feedback: Feedback? = null,

    @SerializedName("supportInfo")
    val supportInfo: SupportInfo? = null,

    @SerializedName("about")
    val about: About? = null,

    @SerializedName("forceUpdate")
    val forceUpdate: ForceUpdate? = null,

    @SerializedName("share")
    val share: Share? = null,
) {
    /**
     * subscriptionsId maps string keys to string values. A JSON object with non-string values will
     * not bind to it.
     */
    data class Subscriptions(
        @SerializedName("promoId")
        val promoId: String? = null,
        @SerializedName("promoQuantity")
        val promoQuantity: Int? = null,
        @SerializedName("subscriptionsId")
        val subscriptionsId: Map<String, String>? = null,
        @SerializedName("payment")
        val payment: Payment? = null,
        @SerializedName("paymentDescription")
        val paymentDescription: String? = null,
        @SerializedName("placeholders")
        val placeholders: PlaceholderSubs? = null,
        @SerializedName("subscriptionStatus")
        val subscriptionStatus: SubscriptionStatus? = null,
    ) {
        data class Payment(
            @SerializedName("title")
            val title: String? = null,
            @SerializedName("description")
            val description: String? = null,
            @SerializedName("buyText")
            val buyText: String? = null,
            @SerializedName("successText")
            val successText: String? = null,
            @SerializedName("successOk")
            val successOk: String? = null,
        )

        data class SubscriptionStatus(
            @SerializedName("purchasedText")
            val purchasedText: String? = null,
            @SerializedName("purchaseText")
            val purchaseText: String? = null,
            @SerializedName("errorInfoNotFound")
            val errorInfoNotFound: String? = null
        )

        data class PlaceholderSubs(
            @SerializedName("cost")
            val cost: String? = null,
        )
    }

    /**
     * Without defaults there is no no-arg constructor, so Gson builds this without running Kotlin
     * code, and a missing "banners" or "tiles" leaves a null in a non-null property.
     */
    data class SportImage(
        @SerializedName("banners")
        val banners: ImageVariants,
        @SerializedName("tiles")
        val tiles: ImageVariants
    ) {
        data class ImageVariants(
            @SerializedName("mobile")
            val mobile: String?,
            @SerializedName("tablet")
            val tablet: String?,
            @SerializedName("desktop")
            val desktop: String?
        )
    }
}
