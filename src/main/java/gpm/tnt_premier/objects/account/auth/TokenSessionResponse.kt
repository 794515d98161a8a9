/*
 * Gson model of a token session reply; both fields stay null when the JSON omits them.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

data class TokenSessionResponse(
    @SerializedName(value = "pass_media_id")
    val passMediaId: String? = null,
    @SerializedName(value = "nickname")
    val nickname: String? = null,
)
