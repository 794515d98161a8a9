/*
 * Gson-mapped model carrying one nullable id, read from JSON key "id".
 */
package gpm.tnt_premier.domain.entity.api.gpmUma.auth

import com.google.gson.annotations.SerializedName

data class LogoutMessage(
    @SerializedName("id")
    var id: String?
)
