/*
 * Gson-serialized request body carrying credentials, client, idempotence key and reCAPTCHA token;
 * every field is non-null, so each must be supplied.
 */
package gpm.tnt_premier.domain.entity.api.oc

import com.google.gson.annotations.SerializedName

data class AddSubscriberRequest(
    @SerializedName("login")
    val login: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("client")
    val client: String,
    @SerializedName("idempotenceKey")
    val idempotenceKey: String,
    @SerializedName("gRecaptchaResponse")
    val gRecaptchaResponse: String,
)
