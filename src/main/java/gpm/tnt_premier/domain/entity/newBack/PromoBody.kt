/*
 * Gson request body with nullable code, client type and payment fields, all defaulting to null.
 */
package gpm.tnt_premier.domain.entity.newBack

import com.google.gson.annotations.SerializedName

data class PromoBody(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("clientType")
    val clientType: String? = null,
    @SerializedName("payment")
    val payment: String? = null
)
