// Stand-in for the YooKassa payments SDK (ru.evtatia.sdk.kassa.payments), which no registry serves.
package ru.evtatia.sdk.kassa.payments.checkoutParameters

/** The ways of paying the checkout offers; only those the app names. */
enum class PaymentMethodType {
    BANK_CARD,
}
