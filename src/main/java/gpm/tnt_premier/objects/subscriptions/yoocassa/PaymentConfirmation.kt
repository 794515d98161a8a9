/*
 * Confirmation settings sent when creating a payment, defaulting to the redirect type and a fixed
 * return URL.
 */
package gpm.tnt_premier.objects.subscriptions.yoocassa

import com.google.gson.annotations.SerializedName

data class PaymentConfirmation(
    @SerializedName("type")
    val type: String = REDIRECT,

    @SerializedName("returnUrl")
    val returnUrl: String? = "https://app.example",
) {

    companion object {

        const val REDIRECT = "redirect"

        /**
         * An alternative value for type, used only when set explicitly.
         */
        const val METHOD_QR = "qr"

    }
}
