/*
 * Continuation for resuming FeedManager.map: each resume stores the incoming result, flags
 * labelState and calls map again with this object as its only non-null argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FeedMapContinuation(
    val manager: FeedManager,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var spilledZ: Any? = null
    var spilledA: Any? = null
    var labelState: Int = 0
    var spilledV: Any? = null
    var spilledW: Any? = null
    var spilledX: Any? = null
    var spilledY: Any? = null
    var result: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing Int.MIN_VALUE sets only the sign bit, so a labelState of 1 becomes -2147483647
        // with its low bits kept.
        labelState = labelState or Int.MIN_VALUE
        return manager.map(null, null, null, null, null, this)
    }
}
