/*
 * Carries the refresh token, sent as the single JSON field refreshToken.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

class RefreshTokenRequest(
    @SerializedName("refreshToken") var refreshToken: String,
)
