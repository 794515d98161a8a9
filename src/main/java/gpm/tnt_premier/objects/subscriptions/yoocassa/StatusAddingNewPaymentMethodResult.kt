/*
 * Wraps the status under the JSON key result, which stays null when absent.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class StatusAddingNewPaymentMethodResult(
    @SerializedName("result")
    val result: StatusAddingNewPaymentMethod? = null
)
