/*
 * Gson-mapped payment result holding an optional code and message, either of which may be null.
 */
package gpm.tnt_premier.objects.activePurchases

import com.google.gson.annotations.SerializedName

data class PaymentResultResponse(
    @SerializedName("code")
    val code: String?,
    @SerializedName("msg")
    val msg: String?
)
