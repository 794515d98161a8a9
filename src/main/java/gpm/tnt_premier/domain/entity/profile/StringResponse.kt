/*
 * Reply envelope whose result is a plain string, alongside an optional ProfileError.
 */
package gpm.tnt_premier.domain.entity.profile

import com.google.gson.annotations.SerializedName

class StringResponse(
        @SerializedName("result")
        val result: String?,
        @SerializedName("error")
        val error: ProfileError?
)
