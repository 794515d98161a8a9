/*
 * Login payload mapped by Gson; id and password are nullable and default to null when absent.
 */
package gpm.tnt_premier.domain.entity.api.oc

import com.google.gson.annotations.SerializedName

data class OcResultDataLogin(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("password")
    val password: String? = null
)
