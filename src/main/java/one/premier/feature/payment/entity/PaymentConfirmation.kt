/*
 * Defines the two fixed confirmation kinds a payment can request, each pairing a type string with
 * an optional return URL.
 */
package one.premier.feature.payment.entity

sealed class PaymentConfirmation(
    val type: String,
    val returnUrl: String?
) {


    internal companion object {
        @Deprecated("RETURN_URL used only for payments with cards.")
        internal const val RETURN_URL = "https://video-service.example"

        @Deprecated("Use type from PaymentType")
        internal const val TYPE_REDIRECT = "redirect"

        @Deprecated("Use type from PaymentType")
        internal const val TYPE_QR = "qr"
    }


    /**
     * Card payments use the redirect type and carry the return URL, while QR payments below carry
     * none.
     */
    data object CardConfirmation : PaymentConfirmation(TYPE_REDIRECT, RETURN_URL)

    data object QrConfirmation : PaymentConfirmation(TYPE_QR, null)

}
