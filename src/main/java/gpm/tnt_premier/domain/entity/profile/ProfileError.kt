/*
 * Error part of a profile reply: a nullable numeric code and message.
 */
package gpm.tnt_premier.domain.entity.profile

import com.google.gson.annotations.SerializedName

class ProfileError(
        @SerializedName("code")
        val code: Int?,
        @SerializedName("message")
        val message: String?
)
