/*
 * Gson maps a promocode-activation reply's JSON keys onto these properties through SerializedName.
 */
package gpm.tnt_premier.objects.account.promocode

import com.google.gson.annotations.SerializedName

/**
 * Only code is declared nullable; the JSON key "msg" is read into message.
 */
data class ActivatePromocodeResponse(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("additionalCode")
    val additionalCode: Int,
    @SerializedName("data")
    val data: ActivatePromocodeDataResponse,
    @SerializedName("app_info")
    val appInfo: ActivatePromocodeAppInfoResponse,
    @SerializedName("msg")
    val message: String
)
