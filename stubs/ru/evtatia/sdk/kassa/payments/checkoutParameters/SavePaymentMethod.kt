// Stand-in for the YooKassa payments SDK (ru.evtatia.sdk.kassa.payments), which no registry serves.
package ru.evtatia.sdk.kassa.payments.checkoutParameters

/** Whether the checkout keeps the payment method for later payments. */
enum class SavePaymentMethod {
    ON,
    OFF,
    USER_SELECTS,
}
