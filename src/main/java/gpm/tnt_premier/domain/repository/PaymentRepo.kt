/*
 * Declares payment operations: a suspending purchase request that may throw, a flow of nullable
 * subscription payment statuses, and a way to report a status change.
 */
package gpm.tnt_premier.domain.repository

import gpm.tnt_premier.domain.entity.PaymentStatus
import gpm.tnt_premier.objects.activePurchases.PaymentResultResponse
import gpm.tnt_premier.objects.activePurchases.PurchaseRequest
import kotlinx.coroutines.flow.Flow

interface PaymentRepo {
    @Throws
    suspend fun postNewPurchase(
            purchaseRequest: PurchaseRequest
    ): PaymentResultResponse

    fun getSubscriptionPaymentStatusListener(): Flow<PaymentStatus?>

    fun reportChangePaymentSubscriptionStatus(status: PaymentStatus)
}
