/*
 * Holds the suspended state of a call to TopicsManagerImplCommon.a, and on resume stores the
 * result and calls back into it with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [TopicsManagerImplCommon.a].
 */
class TopicsManagerContinuation(

    /**
     * Owner of the continuation.
     */
    @JvmField val manager: TopicsManagerImplCommon,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    @JvmField var savedManager: TopicsManagerImplCommon? = null

    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORs the top bit into label and keeps the lower bits, so label 1 becomes 1 or
        // Int.MIN_VALUE.
        this.label = this.label or Int.MIN_VALUE
        return TopicsManagerImplCommon.a(manager, null, this)
    }
}
