/*
 * Error body with a code and a message, either of which may be null.
 */
package gpm.tnt_premier.objects.account.profile

import com.google.gson.annotations.SerializedName

class ProfileError(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("message")
    val message: String?
)
