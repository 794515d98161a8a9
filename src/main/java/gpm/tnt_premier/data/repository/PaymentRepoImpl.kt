/*
 * Forwards purchase requests to the profile accessor and passes subscription payment status
 * changes to collectors through a shared flow. Reports are emitted from a coroutine launched on
 * the IO dispatcher, so the reporting call returns at once.
 */
package gpm.tnt_premier.data.repository

import gpm.tnt_premier.domain.entity.PaymentStatus
import gpm.tnt_premier.domain.repository.PaymentRepo
import gpm.tnt_premier.objects.activePurchases.PaymentResultResponse
import gpm.tnt_premier.objects.activePurchases.PurchaseRequest
import gpm.tnt_premier.server.datalayer.accessors.IUmaProfileOnlineAccessor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PaymentRepoImpl @Inject constructor(
    private val gpmUmaPurchaseApi: IUmaProfileOnlineAccessor
) : PaymentRepo {

    @Suppress("LeakingThis")
    protected val scope = CoroutineScope(Dispatchers.IO)

    /**
     * With no replay, a status reported while nobody collects is lost, and emit suspends until
     * every current collector has taken it.
     */
    private val paymentStatusFlow = MutableSharedFlow<PaymentStatus>()

    override fun getSubscriptionPaymentStatusListener(): Flow<PaymentStatus?> = paymentStatusFlow

    override suspend fun postNewPurchase(purchaseRequest: PurchaseRequest): PaymentResultResponse =
        gpmUmaPurchaseApi.postNewPurchase(purchaseRequest).result!!

    override fun reportChangePaymentSubscriptionStatus(status: PaymentStatus) {
        scope.launch {
            paymentStatusFlow.emit(status)
        }
    }

}
