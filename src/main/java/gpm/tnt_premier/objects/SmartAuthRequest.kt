/*
 * Carries the activation code, sent or read as the JSON field activationCode.
 */
package gpm.tnt_premier.objects

import com.google.gson.annotations.SerializedName

data class SmartAuthRequest(
    @SerializedName("activationCode") var activationCode: String
)
