/*
 * Gson model pairing the user agreement link with the terms link, both declared non-null.
 */
package gpm.tnt_premier.objects.account.subscriptions.products

import com.google.gson.annotations.SerializedName

data class LegalLink(
    @SerializedName("userAgreementLink")
    val userAgreementLink: String,
    @SerializedName("termsLink")
    val termsLink: String,
)
