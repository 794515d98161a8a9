/*
 * Gson model of a promo reply with numeric codes, a msg text and nested Data; missing keys stay
 * null.
 */
package gpm.tnt_premier.objects.newBack

import com.google.gson.annotations.SerializedName

data class PromoResponse(

    @SerializedName("code") val code: Int? = null,
    @SerializedName("additionalCode") val additionalCode: Int? = null,
    @SerializedName("data") val data: Data? = null,
    @SerializedName("msg") val msg: String? = null

)
