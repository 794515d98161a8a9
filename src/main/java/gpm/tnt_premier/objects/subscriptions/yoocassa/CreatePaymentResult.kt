/*
 * Gson wrapper for a created payment; result stays null when "result" is absent.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class CreatePaymentResult(
    @SerializedName("result") val result: CreatePaymentResponse? = null
)
