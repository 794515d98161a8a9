/*
 * Declares one top-level constant, exposed to Java as a static field of PaymentResultKt.
 */
@file:JvmName("PaymentResultKt")

package one.premier.feature.payment.entity.result

const val PAYMENT_RESULT_SUCCESS = -1
