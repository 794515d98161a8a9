/*
 * Gson request body carrying a promo code, clientType and payment; all default to null.
 */
package gpm.tnt_premier.objects.newBack

import com.google.gson.annotations.SerializedName

data class PromoBody(

    @SerializedName("code") val code: String? = null,
    @SerializedName("clientType") val clientType: String? = null,
    @SerializedName("payment") val payment: String? = null

)
