/*
 * Gson-mapped payment result with a string code and message, either null when absent from the
 * JSON.
 */
package gpm.tnt_premier.domain.entity.activePurchases

import com.google.gson.annotations.SerializedName

data class PaymentResultResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("msg") val msg: String?,
) {
    companion object {
        const val SUCCESS_CODE = "200"
    }
}
