/*
 * Success wraps a created payment; Error is a singleton that carries no details.
 */
package one.premier.feature.payment.entity.result

import one.premier.feature.payment.entity.CreatePayment

sealed class PaymentResult {
    data class Success(val createPayment: CreatePayment) : PaymentResult()
    data object Error : PaymentResult()
}
