/*
 * Wraps a PaymentStatusResponse under the JSON key result, null when absent.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class PaymentStatusResult(
    @SerializedName("result") val result: PaymentStatusResponse? = null
)
