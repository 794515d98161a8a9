/*
 * Success holds the payment type list, which may be empty; Error carries no details.
 */
package one.premier.feature.payment.entity.result

import one.premier.feature.payment.entity.PaymentType

sealed class PaymentTypesResult {
    data class Success(
        val paymentTypes: List<PaymentType>
    ) : PaymentTypesResult()

    data object Error : PaymentTypesResult()
}
