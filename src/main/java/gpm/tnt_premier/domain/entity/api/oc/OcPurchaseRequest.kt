/*
 * Request body for a purchase, serialized with Gson under the listed JSON keys; programId is the
 * only optional field and defaults to null.
 */
package gpm.tnt_premier.domain.entity.api.oc

import com.google.gson.annotations.SerializedName

data class OcPurchaseRequest(
    @SerializedName("subscriberId")
    val subscriberId: String,
    @SerializedName("subscriptionId")
    val subscriptionId: String,
    @SerializedName("purchaseToken")
    val purchaseToken: String,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("idempotenceKey")
    val idempotenceKey: String,
    @SerializedName("programId")
    val programId: String? = null
)
