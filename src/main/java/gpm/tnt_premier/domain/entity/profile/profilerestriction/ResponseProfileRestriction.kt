/*
 * Holds a Gson-mapped profile restriction response, with a nullable result wrapping a Restriction
 * and a nullable ProfileError.
 */
package gpm.tnt_premier.domain.entity.profile.profilerestriction

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.domain.entity.profile.ProfileError
import gpm.tnt_premier.domain.entity.profile.Result

class ResponseProfileRestriction(
    @SerializedName("result")
    val result: Result<Restriction>?,
    @SerializedName("error")
    val error: ProfileError?
)
