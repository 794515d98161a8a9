// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.objects.account.subscriptions.products.ProductInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.feature.payment.data.PaymentSubscriptionRepositoryImpl

/**
 * Suspension state for PaymentSubscriptionRepositoryImpl.buildTariffSubscriptionInfo. The string,
 * object, integer, flag and ProductInfo slots keep its locals across suspension points, and label
 * records which point to resume at.
 */
public class PaymentSubscriptionContinuation2(
    repository: PaymentSubscriptionRepositoryImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var savedInteger: Int? = null
    @JvmField
    var firstString: String? = null
    @JvmField
    var secondString: String? = null
    @JvmField
    var thirdString: String? = null
    @JvmField
    var fourthString: String? = null
    @JvmField
    var fifthString: String? = null
    @JvmField
    var sixthString: String? = null
    @JvmField
    var seventhString: String? = null
    @JvmField
    var eighthString: String? = null
    @JvmField
    var ninthString: String? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    var firstObject: Any? = null
    @JvmField
    var secondObject: Any? = null
    @JvmField
    var savedFlag: Boolean? = null
    @JvmField
    var thirdObject: Any? = null
    @JvmField
    var productInfo: ProductInfo? = null
    /**
     * The repository the resumed call runs on; it is fixed at construction, unlike the mutable
     * slots.
     */
    @JvmField
    val repository: PaymentSubscriptionRepositoryImpl = repository

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Value or failure of the awaited step, kept for the function to inspect when it resumes.
        this.result = result.value
        // The sign bit on label tells the re-entered function that it is resuming from this
        // object, so it reads its state from the saved slots and not from the three null
        // arguments.
        this.label = this.label or Int.MIN_VALUE
        return this.repository.buildTariffSubscriptionInfo(null, null, null, this)
    }
}
