/*
 * Wraps an optional Result, which adds a nullable isCreatedUser flag to whatever AuthResult holds.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("result")
    val result: Result? = null,
) {

    class Result : AuthResult() {
        @SerializedName("isCreatedUser")
        var isCreatedUser: Boolean? = null
    }

}
