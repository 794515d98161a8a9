/*
 * Forwards payment subscription status straight to PaymentRepo: the listener getter reads the
 * repository's flow on each access, and status reports are passed on unchanged, so this interactor
 * holds no state of its own.
 */
package one.premier.features.handheld.domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import one.premier.features.handheld.domain.entity.PaymentStatus
import one.premier.features.handheld.domain.repository.PaymentRepo

class PaymentSubscriptionInteractor @Inject constructor(
    private val paymentRepo: PaymentRepo,
) {

    val subscriptionPaymentStatusListener: Flow<PaymentStatus>
        get() = paymentRepo.subscriptionPaymentStatusListener

    fun reportChangePaymentSubscriptionStatus(status: PaymentStatus) {
        paymentRepo.reportChangePaymentSubscriptionStatus(status)
    }
}
