/*
 * Describes the JSON body of a purchase request, with each field mapped to its key by Gson's
 * SerializedName: top-level keys are snake_case, while the nested metadata keys are camelCase.
 * Only metadata must be supplied. Every other field falls back to a default, so a bare request
 * asks to save the payment method and uses a redirect confirmation.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName
import gpm.tnt_premier.objects.AppInfo

data class YoocassaPurchaseRequest(
    @SerializedName("payment_token")
    val paymentToken: String? = null,
    @SerializedName("save_payment_method")
    val savePaymentMethod: Boolean = true,

    @SerializedName("metadata")
    val metadata: PaymentMetadata,
    @SerializedName("confirmation")
    val confirmation: PaymentConfirmation? = PaymentConfirmation(),
    @SerializedName("app_info")
    val appInfo: AppInfo? = null,
    @SerializedName("payment_method_id")
    val paymentMethodId: String? = null,

    @SerializedName("payment_method_data")
    val paymentMethodData: PaymentMethodData? = null
) {

    /**
     * Type defaults to REDIRECT with a fixed return URL; pass METHOD_QR as the type to ask for a
     * QR confirmation instead.
     */
    data class PaymentConfirmation(
        @SerializedName("type")
        val type: String = REDIRECT,
        @SerializedName("return_url")
        val returnUrl: String? = "https://app.example"
    ) {
        companion object {
            const val METHOD_QR = "qr"
            const val REDIRECT = "redirect"
        }
    }

    /**
     * The first five fields are required. The three device fields are var, so they can be filled
     * in after the metadata is built; every other field is fixed at construction.
     */
    data class PaymentMetadata(
        @SerializedName("idempotenceKey")
        val idempotenceKey: String,
        @SerializedName("subscriberId")
        val subscriberId: String,
        @SerializedName("productId")
        val productId: String,
        @SerializedName("tariffId")
        val tariffId: String,
        @SerializedName("shop")
        val shop: String,
        @SerializedName("deviceModel")
        var deviceModel: String? = null,
        @SerializedName("sberDeviceId")
        var sberDeviceId: String? = null,
        @SerializedName("sberDeviceIdError")
        var sberDeviceIdError: String? = null,
        @SerializedName("tariffChange")
        val tariffChange: Boolean? = null,
        @SerializedName("previousTariffId")
        val previousTariffId: String? = null,
        @SerializedName("subscriptionId")
        val subscriptionId: String? = null,

        @SerializedName("paymentMethodType")
        val paymentMethodType: String? = null,
        @SerializedName("autopay")
        val autopay: Boolean? = null,
        @SerializedName("schema")
        val schema: String? = null,
    )

    /**
     * The type defaults to the value of PaymentType.SBP. The enclosing request still leaves
     * paymentMethodData null unless a caller sets it.
     */
    data class PaymentMethodData(
        @SerializedName("type")
        val type: String = PaymentType.SBP.value
    )
}
