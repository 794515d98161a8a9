/*
 * Holds the state of a suspended ensureItemVisible call: three saved locals, the last result and a
 * label. On resume it records the outcome, sets the top label bit and calls ensureItemVisible
 * again with null, 0, 0 and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.player.mss.ensureItemVisible

// Continuation that re-enters ensureItemVisible when resumed.
class SeasonsEnsureVisibleContinuation(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    /**
     * These three slots are never read or written in this class; they are kept with the
     * continuation across suspension.
     */
    var firstLocal: Any? = null
    var secondLocal: Any? = null
    var thirdLocal: Any? = null
    var result: Result<Any?> = Result.success(null)
    var labelBits: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(res: Result<Any?>): Any? {
        result = res
        labelBits = labelBits or Int.MIN_VALUE
        return (::ensureItemVisible as (Any?, Int, Int, Continuation<Any?>) -> Any?)(null, 0, 0, this)
    }
}
