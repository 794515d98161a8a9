package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

/**
 * Each section maps to the JSON key in its annotation, and every one is nullable. A key missing
 * from the payload leaves its property null, so callers must check each section before use.
 */
data class AppConfig(
        @SerializedName("content") val content: Content?,
        @SerializedName("agreement") val agreement: Agreement?,
        @SerializedName("subscriptions") val subscriptions: Subscriptions?,
        @SerializedName("faq") val faq: Faq?,
        @SerializedName("feedback") val feedback: Feedback?,
        @SerializedName("supportInfo") val supportInfo: SupportInfo?,
        @SerializedName("about") val about: About?,
        @SerializedName("defaultSettings") val defaultSettings: DefaultSettings?,
        @SerializedName("forceUpdate") val forceUpdate: ForceUpdate?,
        @SerializedName("softUpdate") val softUpdate: SoftUpdate?,
        @SerializedName("share") val share: Share?
) {
    /**
     * Every parameter defaults to null, so Kotlin also generates a no-argument constructor that
     * Gson can call. The list of descriptions may be null as well as empty.
     */
    data class SingleSubscription(
            @SerializedName("id") val id: String? = null,
            @SerializedName("hvspId") val hvspId: String? = null,
            @SerializedName("imagePreview") val imagePreview: String? = null,
            @SerializedName("title") val title: String? = null,
            @SerializedName("btnPayment") val btnPayment: String? = null,
            @SerializedName("paymentDescription") val paymentDescription: String? = null,
            @SerializedName("usageDescription") val usageDescription: String? = null,
            @SerializedName("subscriptionLegalInfo") val subscriptionLegalInfo: String? = null,
            @SerializedName("subscriptionDescriptions") val subscriptionDescriptions: List<SubscriptionDesc>? = null
    ) {
        /**
         * Icon and description are independent, and either may be null.
         */
        data class SubscriptionDesc(
                @SerializedName("icon") val icon: String? = null,
                @SerializedName("description") val description: String? = null
        )
    }

    /**
     * Version limits are kept as raw strings, so this class does no parsing or comparison of
     * versions.
     */
    data class SoftUpdate(
            @SerializedName("minVersionTv") val minVersionTv: String? = null,
            @SerializedName("minVersionTv2") val minVersionTv2: String? = null,
            @SerializedName("minVersionMobile") val minVersionMobile: String? = null,
            @SerializedName("updateTitle") val updateTitle: String? = null,
            @SerializedName("updateDescription") val updateDescription: String? = null,
            @SerializedName("positiveButtonText") val positiveButtonText: String? = null,
            @SerializedName("marketId") val marketId: String? = null,
            @SerializedName("negativeButtonText") val negativeButtonText: String? = null,
            @SerializedName("minVersionOs") val minVersionOs: String? = null,
            @SerializedName("tvMinSdkVersion") val tvMinSdkVersion: String? = null
    )
}
