/*
 * Success carries a PaymentStatus; Error is a singleton that carries no details.
 */
package one.premier.feature.payment.entity.result

import one.premier.feature.payment.entity.PaymentStatus

sealed class PaymentStatusResult {
    data class Success(val payment: PaymentStatus) : PaymentStatusResult()
    data object Error : PaymentStatusResult()
}
