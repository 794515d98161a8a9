/*
 * Holds one purchase as Gson maps it from JSON, with every field but productTitle optional. The
 * computed getters below turn the raw fields into a product code, a tariff key and boolean flags,
 * and recompute them on each read.
 */
package gpm.tnt_premier.objects.account.subscriptions

import com.google.gson.annotations.SerializedName

data class Purchase(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("expired")
    val expired: Long? = null,

    @SerializedName("system")
    val system: PurchaseSystem? = null,

    @SerializedName("billingPeriodExpired")
    val billingPeriodExpired: Long? = null,

    @SerializedName("productCode")
    val productCodeOld: String? = null,

    @SerializedName("productId")
    val productId: String? = null,

    @SerializedName("trial")
    val trial: Boolean? = null,

    @SerializedName("source")
    val source: String? = null,

    @SerializedName("isGracePeriod")
    val isGracePeriod: Boolean? = null,

    @SerializedName("tariff")
    val tariff: Tariff? = null,

    @SerializedName("productTitle")
    val productTitle: String,

    @SerializedName("subscriptionInfo")
    val subscriptionInfo: SubscriptionInfo? = null,

    @SerializedName("nextPaymentValue")
    val nextPaymentValue: Float? = null,

    @SerializedName("isPromo")
    val isPromo: Boolean? = null,

    ) {
    val productCode: ProductCode
        get() = ProductCode.deserialize(productCodeOld)

    /**
     * Without a tariff, this falls back to the data-class hashCode, which covers every constructor
     * field, so the key changes if any field differs.
     */
    val tariffId: String
        get() = tariff?.id ?: hashCode().toString()

    /**
     * A missing subscriptionInfo reads as not active.
     */
    val isActive: Boolean
        get() = subscriptionInfo?.status == SubscriptionStatus.ACTIVE

    val isExternalSystem: Boolean
        get() = system == PurchaseSystem.EXTERNAL

    val isWithoutSystem: Boolean
        get() = system == PurchaseSystem.WITHOUT

    /**
     * Comparing with true maps both a null subscriptionInfo and a false recover to false.
     */
    val isRecover: Boolean
        get() = subscriptionInfo?.recover == true

    val isMobileSubscription: Boolean
        get() = system == PurchaseSystem.GOOGLE || system == PurchaseSystem.APPLE
}
