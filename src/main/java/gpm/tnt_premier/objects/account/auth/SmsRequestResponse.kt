/*
 * Reads the SMS request reply: an optional wait time plus OTP and captcha fields.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

data class SmsRequestResponse(
    @SerializedName("result") val result: Result? = null,
) {
    /**
     * Because these fields are declared in the body, data-class equals, hashCode and copy ignore
     * them.
     */
    @SerializedName("otpSid") var otpSid: String = ""
    @SerializedName("captchaId") var captchaId: String = ""
    @SerializedName("captchaImageBase64") var captchaImageBase64: String = ""

    data class Result(@SerializedName("wait_seconds") val waitSeconds: Int? = null)
}
