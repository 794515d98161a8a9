/*
 * Gson-mapped promo reply; every field is nullable and defaults to null, so any missing JSON key
 * simply stays null.
 */
package gpm.tnt_premier.domain.entity.newBack

import com.google.gson.annotations.SerializedName

data class PromoResponse(

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("additionalCode")
    val additionalCode: Int? = null,

    @SerializedName("data")
    val data: Data? = null,

    @SerializedName("msg")
    val msg: String? = null,
)
