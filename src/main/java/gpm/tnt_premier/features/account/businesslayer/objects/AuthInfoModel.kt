package gpm.tnt_premier.features.account.businesslayer.objects

import com.google.gson.annotations.SerializedName

/**
 * Token fields use snake_case JSON keys and device fields use camelCase keys. The device fields,
 * the lifetime and the id token default to null when built in code (a GID SSO sign-in hands out
 * only the access, refresh and token type); Gson leaves null fields out.
 */
class AuthInfoModel(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("expires_in") val expiresIn: Long? = null,
    @SerializedName("id_token") val idToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("token_type") val tokenType: String,

    @SerializedName("os") val os: String? = null,
    @SerializedName("osVersion") val osVersion: String? = null,
    @SerializedName("deviceModel") val deviceModel: String? = null,
    @SerializedName("deviceName") val deviceName: String? = null
)
