/*
 * Gson data model for a subscription purchase response. Every field is nullable and defaults to
 * null, so a key absent from the JSON leaves its field null. isMobileSubscription is computed from
 * system and is not read from the JSON.
 */
package gpm.tnt_premier.objects.account.subscriptions

import com.google.gson.annotations.SerializedName

data class SubscriptionsPurchaseResponse(
        @SerializedName("expired")
        val expired: Long? = null,
        @SerializedName("billingPeriodExpired")
        val billingPeriodExpired: Long? = null,
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("productId")
        val productId: String? = null,
        @SerializedName("subscriberId")
        val subscriberId: String? = null,
        @SerializedName("system")
        val system: String? = null,
        @SerializedName("trial")
        val trial: Boolean? = null,
        @SerializedName("umaTransactions")
        val umaTransactions: List<UmaTransaction>? = null,
        @SerializedName("enabledRecurringPayment")
        val enabledRecurringPayment: Boolean? = null,
        @SerializedName("source")
        val source: String? = null
) {
    /**
     * True when system equals GOOGLE or APPLE, ignoring case. For example, "google" gives true,
     * "web" gives false, and a null system gives false because a null never matches a non-null
     * string.
     */
    val isMobileSubscription
        get() = system.contentEquals("GOOGLE", ignoreCase = true)
                || system.contentEquals("APPLE", ignoreCase = true)

    companion object
}
