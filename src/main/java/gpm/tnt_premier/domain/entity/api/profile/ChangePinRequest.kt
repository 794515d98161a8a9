/*
 * Request body naming a profile, its protected flag and an optional code that defaults to null.
 */
package gpm.tnt_premier.domain.entity.api.profile

import com.google.gson.annotations.SerializedName

class ChangePinRequest(
    @SerializedName("profileId")
    val profileId: String,
    @SerializedName("protected")
    val protected: Boolean,
    @SerializedName("code")
    val code: String? = null
)
