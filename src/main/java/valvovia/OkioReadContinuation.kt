/*
 * Keeps state for a suspended OkioReadScope.a call; on resume it saves the result, marks state and
 * calls a again with the same scope and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.datastore.core.okio.OkioReadScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.BufferedSource

/** Holds the state of a suspended call to [OkioReadScope.a]. */
class OkioReadContinuation(
    val scope: OkioReadScope,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var source: BufferedSource? = null
    var result: Any? = null
    var state: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of state and keeps its other bits before a is re-entered.
        state = state or Integer.MIN_VALUE
        return OkioReadScope.a(scope, this)
    }
}
