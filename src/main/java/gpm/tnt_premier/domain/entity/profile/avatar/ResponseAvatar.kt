/*
 * Gson response body for an avatar request, holding either a result that wraps an Avatar or a
 * ProfileError; both may be null.
 */
package gpm.tnt_premier.domain.entity.profile.avatar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.domain.entity.profile.Avatar
import gpm.tnt_premier.domain.entity.profile.ProfileError
import gpm.tnt_premier.domain.entity.profile.Result

class ResponseAvatar(
    @Expose @SerializedName("result") val result: Result<Avatar>?,
    @SerializedName("error") val error: ProfileError?
)
