/*
 * Gson model of a payment confirmation step: only type is required, and the URL, data and deeplink
 * fields may each be null.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class Confirmation(
    @SerializedName("type") val type: String,
    @SerializedName("returnUrl") val returnUrl: String?,
    @SerializedName("confirmationUrl") val confirmationUrl: String?,
    @SerializedName("confirmationData") val confirmationData: String?,
    @SerializedName("deeplink") val deepLink: String?,
)
