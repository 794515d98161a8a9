/*
 * Holds the pass media id and nickname that Gson reads from an auth user response, both nullable.
 */
package gpm.tnt_premier.domain.entity.api.gpmUma

import com.google.gson.annotations.SerializedName

data class UmaAuthUserResponse(
    @SerializedName("pass_media_id")
    val passMediaId: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null
)
