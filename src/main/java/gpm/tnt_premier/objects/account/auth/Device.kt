package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.account.Profile

/**
 * The device the user is signed in on, with its tokens and chosen profile. Gson leaves a key
 * missing from the JSON null.
 */
data class Device(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("os") val os: String? = null,
    @SerializedName("osVersion") val osVersion: String? = null,
    @SerializedName("accessToken") val accessToken: String? = null,
    @SerializedName("refreshToken") val refreshToken: String? = null,
    @SerializedName("accessTokenExpiredAt") val accessTokenExpiredAt: String? = null,
    @SerializedName("activationCode") val activationCode: Int = 0,
    @SerializedName("activationCodeExpiredAt") val activationCodeExpiredAt: String? = null,
    @SerializedName("applicationVersion") val applicationVersion: String? = null,
    @SerializedName("userAgent") val userAgent: String? = null,
    @SerializedName("passMediaTicket") val passMediaTicket: String? = null,
    @SerializedName("deviceModel") val deviceModel: String? = null,
    @SerializedName("deviceName") val deviceName: String? = null,
    @SerializedName("createdAt") val createdAt: String? = null,
    @SerializedName("updatedAt") val updatedAt: String? = null,
    @SerializedName("profile") val profile: Profile? = null,
    @SerializedName("umaTokens") val umaTokens: UmaTokens? = null,
)
