// Stand-in for the YooKassa payments SDK (ru.evtatia.sdk.kassa.payments), which no registry serves.
package ru.evtatia.sdk.kassa.payments

import ru.evtatia.sdk.kassa.payments.checkoutParameters.PaymentMethodType

/** The one-time payment token a finished card entry hands back. */
data class TokenizationResult(
    val paymentToken: String,
    val paymentMethodType: PaymentMethodType,
)
