/*
 * Pairs a payment status stream with a method for reporting status changes, and submits purchases.
 * The result of postNewPurchase is nullable, so callers must handle the case where no response
 * comes back.
 */
package one.premier.features.handheld.domain.repository

import gpm.tnt_premier.objects.activePurchases.PaymentResultResponse
import gpm.tnt_premier.objects.activePurchases.PurchaseRequest
import kotlinx.coroutines.flow.Flow
import one.premier.features.handheld.domain.entity.PaymentStatus

interface PaymentRepo {
    val subscriptionPaymentStatusListener: Flow<PaymentStatus>

    fun reportChangePaymentSubscriptionStatus(status: PaymentStatus)

    suspend fun postNewPurchase(purchaseRequest: PurchaseRequest): PaymentResultResponse?
}
