/*
 * Request body holding just a phone number, which may be null.
 */
package gpm.tnt_premier.objects.account.auth

import com.google.gson.annotations.SerializedName

data class PhoneNumberRequest(
    @SerializedName("phone")
    val phone: String? = null
)
