/*
 * Holds the suspended state of SubscriptionStore.getProducts. invokeSuspend stores the incoming
 * result, marks label and re-enters getProducts with this object as its continuation, so label,
 * mutex and ownsLock carry state between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

// Continuation that resumes SubscriptionStore.getProducts.
class ProductsContinuation(
    val `this$0`: SubscriptionStore,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    var label = 0

    var result: Result<Any?> = Result.success(null)

    var mutex: Mutex? = null

    var ownsLock = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit, so a label of 2 becomes -2147483646 while
        // the low bits keep the state number.
        label = label or Int.MIN_VALUE
        // Calls the suspend function with this object as its continuation.
        @Suppress("UNCHECKED_CAST")
        return (SubscriptionStore::getProducts as Function2<SubscriptionStore, Continuation<Any?>, Any?>)
            .invoke(`this$0`, this)
    }
}
