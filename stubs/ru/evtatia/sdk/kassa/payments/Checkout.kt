// Stand-in for the YooKassa payments SDK's entry point (ru.evtatia.sdk.kassa.payments, the mobile
// checkout SDK), an outside payment service that no registry serves. Every screen it opens ends at
// once as cancelled by the user: this stand-in never tokenizes a card and never confirms a payment.
package ru.evtatia.sdk.kassa.payments

import android.content.Context
import android.content.Intent
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType
import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentParameters
import ru.evtatia.sdk.kassa.payments.checkoutParameters.UiParameters
import ru.evtatia.sdk.kassa.payments.ui.CheckoutActivity

object Checkout {

    const val EXTRA_PAYMENT_TOKEN: String = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_TOKEN"
    const val EXTRA_PAYMENT_METHOD_TYPE: String = "ru.evtatia.sdk.kassa.payments.extra.PAYMENT_METHOD_TYPE"

    /** Opens the card entry screen; the stand-in's screen closes at once as cancelled. */
    @JvmStatic
    fun createTokenizeIntent(
        context: Context,
        paymentParameters: PaymentParameters,
        uiParameters: UiParameters,
    ): Intent = Intent(context, CheckoutActivity::class.java)

    /** Opens the 3-D Secure confirmation screen; the stand-in's screen closes at once as cancelled. */
    @JvmStatic
    fun createConfirmationIntent(
        context: Context,
        confirmationUrl: String,
        paymentMethodType: PaymentMethodType,
        clientApplicationKey: String,
        shopId: String,
    ): Intent = Intent(context, CheckoutActivity::class.java)

    /** Reads a tokenization result from a checkout screen's result data. */
    @JvmStatic
    fun createTokenizationResult(data: Intent): TokenizationResult {
        val token = data.getStringExtra(EXTRA_PAYMENT_TOKEN)
            ?: throw IllegalArgumentException("No payment token in the result")
        val type = data.getStringExtra(EXTRA_PAYMENT_METHOD_TYPE)?.let { PaymentMethodType.valueOf(it) }
            ?: PaymentMethodType.BANK_CARD
        return TokenizationResult(token, type)
    }
}
