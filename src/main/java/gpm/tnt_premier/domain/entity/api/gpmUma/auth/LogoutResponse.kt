/*
 * Gson-mapped model with one nullable result string, read from key "result".
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.auth

import com.google.gson.annotations.SerializedName

data class LogoutResponse(
    @SerializedName("result")
    var result: String?
)
