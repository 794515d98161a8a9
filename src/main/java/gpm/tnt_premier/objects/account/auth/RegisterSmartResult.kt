/*
 * Carries the activation code from registration and its integer time-to-live.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

data class RegisterSmartResult(
    @SerializedName("activationCode")
    val activationCode: String,
    @SerializedName("activationCodeTtl")
    val activationCodeTtl: Int,
)
