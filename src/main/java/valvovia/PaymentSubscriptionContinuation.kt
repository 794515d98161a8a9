/*
 * When resumed, records the result, flags the label and calls buildResolvedSubscriptionInfo on the
 * held repository again with this object, whose fields keep that function's values between
 * suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.feature.payment.data.PaymentSubscriptionRepositoryImpl

// Continuation state of PaymentSubscriptionRepositoryImpl.buildResolvedSubscriptionInfo.
class PaymentSubscriptionContinuation(
    @JvmField val repository: PaymentSubscriptionRepositoryImpl,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * spilled0 to spilled14 hold values saved across suspension points. They are typed as Boolean,
     * ProductInfo, Int or String where the type is fixed, and as Any elsewhere.
     */
    @JvmField var spilled0: Any? = null
    @JvmField var spilled1: Boolean? = null
    @JvmField var spilled2: Any? = null
    @JvmField var spilled3: ProductInfo? = null
    @JvmField var spilled4: Any? = null
    @JvmField var spilled5: Int? = null
    @JvmField var spilled6: String? = null
    @JvmField var spilled7: String? = null
    @JvmField var spilled8: String? = null
    @JvmField var spilled9: String? = null
    @JvmField var spilled10: String? = null
    @JvmField var spilled11: String? = null
    @JvmField var spilled12: String? = null
    @JvmField var spilled13: String? = null
    @JvmField var spilled14: String? = null
    /**
     * Holds the value the last suspension resumed with.
     */
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The top bit marks a resumption through this object so the function does not start over,
        // while the lower bits keep the resume point.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters buildResolvedSubscriptionInfo with this continuation as its state.
        return (repository::buildResolvedSubscriptionInfo as (Any?, Any?, Continuation<Any?>) -> Any?)
            .invoke(null, null, this)
    }
}
