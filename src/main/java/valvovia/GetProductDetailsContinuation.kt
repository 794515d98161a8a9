/*
 * Keeps the saved locals of an interrupted subscription-details build between suspensions and
 * restarts that build when resumed. The fields hold the offer, period, attempt counters, product,
 * tariff and response data that must outlive a suspension, and label records where to continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.ResolvedPaymentTariff
import gpm.tnt_premier.objects.Period
import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.billing.businesslayer.usecases.GetProductDetailsInteractor

class GetProductDetailsContinuation(
    @JvmField val interactor: GetProductDetailsInteractor,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField var offer: Any? = null
    @JvmField var period: Period? = null
    @JvmField var attempt: Int = 0
    @JvmField var maxAttempts: Int = 0
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var productId: String? = null
    @JvmField var tariff: ResolvedPaymentTariff? = null
    @JvmField var response: Any? = null
    @JvmField var details: Any? = null
    @JvmField var productInfo: ProductInfo? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit while keeping the lower label bits marks this call as a resumption,
        // so the re-entered function can reuse this object and its saved fields.
        this.label = this.label or Int.MIN_VALUE
        // Resumes the suspended call with this continuation
        return this.interactor.buildSubscriptionDetails(
            null,
            null,
            null,
            this
        )
    }
}
