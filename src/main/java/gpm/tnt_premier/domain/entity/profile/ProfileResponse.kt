/*
 * Reply envelope holding a paged Result of profiles plus an optional error.
 */
package gpm.tnt_premier.domain.entity.profile

import com.google.gson.annotations.SerializedName

data class ProfileResponse(
    @SerializedName("result")
    val result: Result<Profile>,

    @SerializedName("error")
    val error: ProfileError?
)
