/*
 * Gson-serialized body carrying a push token, its vendor and a subscription flag, all required.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class PushTokenRequest(
    @SerializedName("token") val token: String,
    @SerializedName("vendor") val vendor: String,
    @SerializedName("isSubscribed") val isSubscribed: Boolean,
)
