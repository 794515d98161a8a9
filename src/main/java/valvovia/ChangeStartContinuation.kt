/*
 * Holds the suspended state of SubscriptionStore.isChangeStartToPremierStart between resumptions.
 * On resume it stores the result, flags the label and calls that function again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChangeStartContinuation(
    @JvmField val store: SubscriptionStore,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var savedState: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this frame as being resumed, so the re-entered function can
        // tell a resumption from a fresh call.
        label = label or Int.MIN_VALUE
        return (SubscriptionStore::isChangeStartToPremierStart as Function3<SubscriptionStore, Any?, Continuation<Any?>, Any?>).invoke(store, null, this)
    }
}
