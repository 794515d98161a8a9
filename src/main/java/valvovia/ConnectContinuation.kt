/*
 * Holds the last result and state of a suspended connection on a WebSocketClientRepositoryImpl.
 * Each resume stores the outcome and calls performConnection again through its accessor, passing
 * this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.core.websocket.impl.data.WebSocketClientRepositoryImpl

/**
 * Continuation of the connection performed by [WebSocketClientRepositoryImpl].
 */
class ConnectContinuation(
    val impl: WebSocketClientRepositoryImpl,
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
        // Keeps the low bits and sets the sign bit, e.g. 2 becomes -2147483646.
        this.state = this.state or Int.MIN_VALUE
        return WebSocketClientRepositoryImpl.`_access$performConnection`(impl, this)
    }
}
