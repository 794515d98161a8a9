/*
 * Gson-serialized purchase request with a subscription id, purchase token, package name and
 * idempotence key. The client field is the ANDROID constant unless a caller passes another value.
 */
package gpm.tnt_premier.domain.entity.activePurchases

import com.google.gson.annotations.SerializedName

data class PurchaseRequest(
    @SerializedName("subscriptionId") val subscriptionId: String,
    @SerializedName("purchaseToken") val purchaseToken: String,
    @SerializedName("packageName") val packageName: String,
    @SerializedName("idempotenceKey") val idempotenceKey: String,
    @SerializedName("client") val client: String = ANDROID,
) {
    companion object {
        private const val ANDROID = "ANDROID"
    }
}
