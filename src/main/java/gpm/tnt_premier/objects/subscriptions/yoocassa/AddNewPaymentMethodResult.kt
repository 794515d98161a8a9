/*
 * Gson wrapper that holds an added payment method's response under "result".
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class AddNewPaymentMethodResult(
    @SerializedName("result")
    val result: AddNewPaymentMethodResponse? = null
)
