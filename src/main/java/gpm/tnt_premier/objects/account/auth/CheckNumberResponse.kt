/*
 * Models the JSON reply to a phone-number check: a nested Result of nullable account flags, plus
 * two body properties, waitSeconds and otpSid, that Gson fills by reflection.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

data class CheckNumberResponse(
    @SerializedName("result")
    val result: Result? = null
) {
    /**
     * Declared outside the constructor, so this and otpSid are left out of equals, hashCode,
     * toString and copy.
     */
    @SerializedName("waitSeconds")
    var waitSeconds: Int? = null
    /**
     * Stays empty when the JSON omits otpSid.
     */
    @SerializedName("otpSid")
    var otpSid: String = ""

    /**
     * Every flag is nullable with a null default, so a missing key reads as null, distinct from
     * false.
     */
    data class Result(
        @SerializedName("accept_targeting")
        val acceptTargeting: Boolean? = null,
        @SerializedName("confirmed")
        val confirmed: Boolean? = null,
        @SerializedName("deleted")
        val deleted: Boolean? = null,
        @SerializedName("has_password")
        val hasPassword: Boolean? = null,
        @SerializedName("has_reset_password")
        val hasResetPassword: Boolean? = null,
        @SerializedName("inactive")
        val inactive: Boolean? = null,
        @SerializedName("is_new")
        val isNew: Boolean? = null,
        @SerializedName("lite")
        val lite: Boolean? = null,
        @SerializedName("restore_password_window")
        val restorePasswordWindow: Int? = null,
        @SerializedName("success")
        val success: Boolean? = null,
        @SerializedName("tos")
        val tos: Boolean? = null
    )
}
