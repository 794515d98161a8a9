/*
 * Resumes a suspended resolveTariffById call by storing the outcome, flagging the state number and
 * calling the function again with this object.
 */
package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.resolveTariffById
import gpm.tnt_premier.objects.account.subscriptions.tariff.ProductTariffV2
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of resolveTariffById; resuming re-enters it with this continuation.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
class PaymentTariffContinuation2(completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var resultValue: Any? = null
    @JvmField var productId: String? = null
    @JvmField var tariff: ProductTariffV2? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks a resumed call as distinct from a fresh one, while the lower
        // bits still hold the state.
        this.label = this.label or Int.MIN_VALUE
        // Both ordinary arguments are null.
        return (::resolveTariffById as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
