package gpm.tnt_premier.objects.tvold

import com.google.gson.annotations.SerializedName

/**
 * Data class for purchase request to TV server in old format.
 *
 * @property subscriptionId Subscription ID
 * @property purchaseToken Purchase token
 * @property packageName Application package name
 * @property idempotenceKey Unique key for idempotent requests
 * @property client Client type (ANDROID_TV by default)
 * @property deviceModel Device model, can be null
 * @property sberDeviceId Sber device ID, can be null
 * @property sberDeviceIdError Sber device ID error, can be null
 */
data class PurchaseRequestTv(
    @SerializedName("subscriptionId") val subscriptionId: String,
    @SerializedName("purchaseToken") val purchaseToken: String,
    @SerializedName("packageName") val packageName: String,
    @SerializedName("idempotenceKey") val idempotenceKey: String,
    @SerializedName("client") val client: String = "ANDROID_TV",
    @SerializedName("deviceModel") val deviceModel: String?,
    @SerializedName("sberDeviceId") val sberDeviceId: String?,
    @SerializedName("sberDeviceIdError") val sberDeviceIdError: String?
) {
    /**
     * Empty companion object: it gives a receiver for extension functions such as factories on
     * PurchaseRequestTv.Companion. The client default applies only to Kotlin constructor calls,
     * not to Gson parsing.
     */
    companion object
}
