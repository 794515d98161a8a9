/*
 * Loads the available payment types from the repository and wraps them as PaymentTypesResult. No
 * metrics are sent, and any failure becomes the bare Error value.
 */
package one.premier.feature.payment.impl.domain.interactor

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.payment.entity.result.PaymentTypesResult
import one.premier.feature.payment.impl.domain.repository.PaymentRepository

internal class PaymentTypesInteractor(
    private val repository: PaymentRepository,
) {
    suspend fun getPaymentTypes(): PaymentTypesResult {
        return when (val result = repository.getPaymentTypes()) {
            is ApiCallResult.Success -> PaymentTypesResult.Success(paymentTypes = result.data)
            is ApiCallResult.Failure -> PaymentTypesResult.Error
        }
    }
}
