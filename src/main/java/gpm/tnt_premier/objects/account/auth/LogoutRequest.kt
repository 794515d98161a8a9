/*
 * Gson model of a logout reply, nested in an outer class with no members: a result string and an
 * optional error.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

import gpm.tnt_premier.objects.ApiError

class LogoutRequest {

    class LogoutResponse(
        @SerializedName(value = "result")
        var result: String,
        @SerializedName(value = "error")
        var error: ApiError? = null,
    )

}
