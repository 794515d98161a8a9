/*
 * Loads saved payment methods and maps the repository result to SavedCardsResult. No metrics are
 * sent, and on failure only Error is returned, with no cause.
 */
package one.premier.feature.payment.impl.domain.interactor

import one.premier.core.network.entity.ApiCallResult
import one.premier.feature.payment.entity.result.SavedCardsResult
import one.premier.feature.payment.impl.domain.repository.PaymentRepository

internal class SavedCardsInteractor(
    private val repository: PaymentRepository
) {

    suspend fun getSavedMethods(): SavedCardsResult {
        return when (val result = repository.getSavedMethods()) {
            is ApiCallResult.Success -> SavedCardsResult.Success(cards = result.data)
            is ApiCallResult.Failure -> SavedCardsResult.Error
        }
    }
}
