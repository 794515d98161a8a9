/*
 * Gson-mapped model pairing a success flag with detail text, both declared non-null.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.auth

import com.google.gson.annotations.SerializedName

data class LogoutSessionResponse(

    @SerializedName("success")
    var success: Boolean,
    @SerializedName("detail")
    var detail: String,
)
