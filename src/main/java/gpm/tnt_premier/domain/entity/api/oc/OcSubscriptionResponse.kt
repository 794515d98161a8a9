/*
 * Subscription record from the API; every field is nullable with no default, so each may be null
 * and needs a check before use.
 */
package gpm.tnt_premier.domain.entity.api.oc

import com.google.gson.annotations.SerializedName

data class OcSubscriptionResponse (
    @SerializedName("id")
    val id: String?,
    @SerializedName("subscriberId")
    val subscriberId: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("trial")
    val trial: Boolean?,
    @SerializedName("expired")
    val expired: Long?,
    @SerializedName("system")
    val system: String?
)
