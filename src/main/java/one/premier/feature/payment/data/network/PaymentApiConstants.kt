/*
 * Holds the path templates for PaymentApi. JvmName gives the generated Java class the name
 * PaymentApiKt.
 */
@file:JvmName("PaymentApiKt")

package one.premier.feature.payment.data.network

internal const val PAYMENT_CREATE_PATH = "/app/v2/pay/payments/create"

/**
 * Public, unlike the others. Its braces mark a Retrofit path placeholder.
 */
const val OC_PAYMENT_PAYMENT_ID_PARAM = "{paymentId}"

internal const val PAYMENT_STATUS_PATH = "/app/v2/pay/payments/$OC_PAYMENT_PAYMENT_ID_PARAM"

internal const val OC_PAYMENT_TYPES_PATH = "/app/v2/oc/payment-types"

internal const val OC_PAYMENTS_SAVED_PATH = "/app/v2/oc/yandex/payments/saved"
