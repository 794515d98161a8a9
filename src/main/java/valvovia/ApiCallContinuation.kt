/*
 * Continuation for a suspended ApiCallHandlerImpl.invoke call: savedArg, result and stateFlags
 * hold its state, and resuming re-enters invoke with this object in place of the argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.core.network.impl.data.error.ApiCallHandlerImpl

class ApiCallContinuation(
    val instance: ApiCallHandlerImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedArg: Any? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of stateFlags and leaves its lower bits as they were.
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        return this.instance.invoke(null, this)
    }
}
