/*
 * Pairs a product id with an idempotence key under camelCase Gson keys.
 */
package gpm.tnt_premier.objects.subscriptions

import com.google.gson.annotations.SerializedName

data class RestoreSubscription(
    @SerializedName("idempotenceKey")
    val idempotenceKey: String,
    @SerializedName("productId")
    val productId: String
)
