/*
 * Continuation for a suspended segment request on a RequestsFacade. It stores each resume result
 * and the state, then calls requestSegment again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.dorsaren.core.webview.RequestsFacade
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SegmentRequestContinuation(
    val facade: RequestsFacade,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any?

    var state: Int

    init {
        result = null
        state = 0
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and keeps the low bits, e.g. 0 becomes Int.MIN_VALUE.
        this.state = this.state or Int.MIN_VALUE
        val requests: RequestsFacade = facade
        return requests.requestSegment(null, this)
    }
}
