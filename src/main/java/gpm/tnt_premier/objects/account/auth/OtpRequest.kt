/*
 * Carries a phone number and one-time code, plus device and application details, with each field
 * serialized by Gson under its annotated JSON name.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.ApiError

data class OtpRequest(
    @SerializedName("phone")
    val phone: String,
    @SerializedName("otp")
    val otp: String,
    @SerializedName("os")
    val os: String,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("deviceName")
    val deviceName: String,
    @SerializedName("deviceModel")
    val deviceModel: String,
    @SerializedName("applicationVersion")
    val applicationVersion: String
) {

    /**
     * Both fields default to null, so a body holding only a result or only an error still maps.
     */
    data class Response(
        @SerializedName("result")
        val result: UserResponse.Result? = null,
        @SerializedName("error")
        val error: ApiError? = null
    )

}
