/*
 * Keeps the suspended state of NavVisibilityCollector.collect, namely the owner and a headers map,
 * and resumes that collect call on the same collector.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OwnerMapContinuation(
    private val ownerRef: NavVisibilityCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var owner: NavVisibilityCollector? = null
    var headers: Map<Any?, Any?>? = null
    var stateBits: Int = 0

    @Suppress("PropertyName")
    var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks this as a resumed call, so collect continues from the saved state.
        stateBits = stateBits or Int.MIN_VALUE
        return ownerRef.collect(null, this)
    }
}
