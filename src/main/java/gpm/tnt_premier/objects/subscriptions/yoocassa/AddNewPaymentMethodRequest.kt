/*
 * Gson request body for adding a payment method, holding a confirmation, metadata with a required
 * idempotence key, and the method's type and token.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class AddNewPaymentMethodRequest(
    @SerializedName("confirmation")
    val confirmation: PaymentConfirmation? = PaymentConfirmation(),
    @SerializedName("metadata")
    val metadata: Metadata,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethod

) {

    data class Metadata(
        @SerializedName("analyticServiceHash")
        val analyticsHash: String? = null,
        @SerializedName("idempotenceKey")
        val idempotenceKey: String,
        @SerializedName("shop")
        val shop: String? = null,
        @SerializedName("schema")
        val schema: String? = null,
    )

    data class PaymentMethod(
        @SerializedName("type")
        val type: String? = null,
        @SerializedName("paymentToken")
        val paymentToken: String? = null
    )
}
