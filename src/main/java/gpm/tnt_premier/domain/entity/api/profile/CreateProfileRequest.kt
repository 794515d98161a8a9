/*
 * Request body with a title, a restriction string and an integer avatar, under same-named JSON
 * keys.
 */
package gpm.tnt_premier.domain.entity.api.profile

import com.google.gson.annotations.SerializedName

class CreateProfileRequest(
    @SerializedName("title") val title: String,
    @SerializedName("restriction") val restriction: String,
    @SerializedName("profileAvatar") val profileAvatar: Int,
)
