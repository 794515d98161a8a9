/*
 * Gson model of an API error body; error stays null when that key is absent, and a missing code
 * stays -1.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

class ApiError {

    @SerializedName("error")
    var error: Description? = null

    class Description {

        @SerializedName("code")
        var code: Int = -1

        @SerializedName("message")
        var message: String = ""
    }
}
