/*
 * Gson request body for cancelling a product subscription, identified by an idempotence key.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class CancelSubscription(
    @SerializedName("idempotenceKey") val idempotenceKey: String,
    @SerializedName("productId") val productId: String,
    @SerializedName("forceUnsubscribe") val forceUnsubscribe: Boolean = false,
    @SerializedName("analyticServiceHash") val analyticsHash: String? = null
)
