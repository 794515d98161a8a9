/*
 * Gson envelope for a profile-select reply; "result" and "error" are each nullable.
 */
package gpm.tnt_premier.domain.entity.profile.selectprofile

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.domain.entity.profile.ProfileError

class ResponseProfileSelect(
    @SerializedName("result") val result: SelectProfileResult?,
    @SerializedName("error") val error: ProfileError?,
)
