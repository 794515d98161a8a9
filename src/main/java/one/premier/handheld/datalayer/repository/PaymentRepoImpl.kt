/*
 * Forwards purchase requests to the profile accessor and relays subscription payment status
 * changes to listeners through a shared flow. Reporting a status launches the emission on an
 * IO-dispatched scope, so callers don't need to suspend.
 */
package one.premier.handheld.datalayer.repository

import gpm.tnt_premier.objects.activePurchases.PaymentResultResponse
import gpm.tnt_premier.objects.activePurchases.PurchaseRequest
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import one.premier.features.handheld.domain.entity.PaymentStatus
import one.premier.features.handheld.domain.repository.PaymentRepo

class PaymentRepoImpl @Inject constructor(
    private val gpmUmaPurchaseApi: IUmaProfileOnlineAccessor
) : PaymentRepo {

    /**
     * Scope on Dispatchers.IO; each reported status is emitted in its own launched coroutine.
     */
    protected val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Broadcasts subscription payment status changes to listeners
     */
    private val paymentStatusFlow: MutableSharedFlow<PaymentStatus> = MutableSharedFlow()

    /**
     * MutableSharedFlow() has no replay, so a collector only receives statuses emitted after it
     * subscribes.
     */
    override val subscriptionPaymentStatusListener: Flow<PaymentStatus>
        get() = paymentStatusFlow

    override suspend fun postNewPurchase(purchaseRequest: PurchaseRequest): PaymentResultResponse {
        // The !! throws NullPointerException if the accessor's response has no result.
        return gpmUmaPurchaseApi.postNewPurchase(purchaseRequest).result!!
    }

    override fun reportChangePaymentSubscriptionStatus(status: PaymentStatus) {
        scope.launch {
            // With no buffer, emit suspends until every current collector takes the value, and
            // with no collectors the value is dropped.
            paymentStatusFlow.emit(status)
        }
    }
}
