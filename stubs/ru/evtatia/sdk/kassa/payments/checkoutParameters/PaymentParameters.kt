// Stand-in for the YooKassa payments SDK (ru.evtatia.sdk.kassa.payments), which no registry serves.
package ru.evtatia.sdk.kassa.payments.checkoutParameters

/** What a tokenization is for: the sum, its title and the shop that takes it. */
data class PaymentParameters(
    val amount: Amount,
    val title: String,
    val subtitle: String,
    val clientApplicationKey: String,
    val shopId: String,
    val savePaymentMethod: SavePaymentMethod,
    val paymentMethodTypes: Set<PaymentMethodType> = emptySet(),
)
