/*
 * Wraps a single token string that Gson reads from the "token" key.
 */
package gpm.tnt_premier.objects.disco

import com.google.gson.annotations.SerializedName

data class Token
(

    @SerializedName(value = "token")
    val token: String

)
