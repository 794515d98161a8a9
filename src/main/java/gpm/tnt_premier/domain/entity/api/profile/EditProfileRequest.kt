/*
 * Like CreateProfileRequest but without restriction: title and integer avatar only.
 */
package gpm.tnt_premier.domain.entity.api.profile

import com.google.gson.annotations.SerializedName

class EditProfileRequest(
    @SerializedName("title") val title: String,
    @SerializedName("profileAvatar") val profileAvatar: Int,
)
