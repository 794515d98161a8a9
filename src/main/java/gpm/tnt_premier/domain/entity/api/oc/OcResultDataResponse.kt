/*
 * Generic envelope with a code, a message read from "msg" and a payload of type T, all nullable.
 */
package gpm.tnt_premier.domain.entity.api.oc

import com.google.gson.annotations.SerializedName

data class OcResultDataResponse<T>(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("msg")
    val message: String? = null,
    @SerializedName("data")
    val data: T? = null
)
