/*
 * Holds an optional access token read from the JSON field accessToken.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

data class UmaTokens(
    @SerializedName("accessToken") var accessToken: String? = null,
)
