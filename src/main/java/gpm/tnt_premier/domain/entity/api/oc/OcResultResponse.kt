/*
 * Envelope like the data response but without a payload, carrying a CommonError under "error";
 * message comes from the "msg" key.
 */
package gpm.tnt_premier.domain.entity.api.oc

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.domain.entity.api.CommonError

data class OcResultResponse(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("msg")
    val message: String? = null,
    @SerializedName("error")
    val error: CommonError? = null
)
