/*
 * Error with optional code and message, whose Gson JSON keys are pinned by SerializedName.
 */
package gpm.tnt_premier.domain.entity.api

import com.google.gson.annotations.SerializedName

data class CommonError(
    @SerializedName("code")
    val code: Int? = null,
    @SerializedName("message")
    val message: String? = null
)
