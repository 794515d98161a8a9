/*
 * Gson request body for submitting a purchase, made of the subscription id, the purchase token and
 * package name, an idempotence key, and device details.
 */
package gpm.tnt_premier.objects.activePurchases

import com.google.gson.annotations.SerializedName

/**
 * client defaults to ANDROID; Gson by default omits the nullable deviceModel and sberDeviceId
 * fields from the JSON when they are null.
 */
data class PurchaseRequest(
    @SerializedName("subscriptionId")
    val subscriptionId: String,
    @SerializedName("purchaseToken")
    val purchaseToken: String,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("idempotenceKey")
    val idempotenceKey: String,
    @SerializedName("client")
    val client: String = "ANDROID",
    @SerializedName("deviceModel")
    val deviceModel: String?,
    @SerializedName("sberDeviceId")
    val sberDeviceId: String?,
    @SerializedName("sberDeviceIdError")
    val sberDeviceIdError: String?
) {
    companion object
}
