/*
 * Holds the login, client, idempotence key and reCAPTCHA response of a password-reset request,
 * each sent under its annotated JSON key.
 */
package gpm.tnt_premier.domain.entity.api.oc

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest (
    @SerializedName("login")
    val login: String,
    @SerializedName("client")
    val client: String,
    @SerializedName("idempotenceKey")
    val idempotenceKey: String,
    @SerializedName("gRecaptchaResponse")
    val gRecaptchaResponse: String
)
