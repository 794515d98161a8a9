/*
 * Resumes WebSocketClientRepositoryImpl.fetchToken after a suspension. invokeSuspend records the
 * result, sets offset's sign bit and calls fetchToken again with this object, returning whatever
 * it returns.
 */
package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.core.websocket.impl.data.WebSocketClientRepositoryImpl

class WebSocketContinuation(
    val repository: WebSocketClientRepositoryImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?>? = null
    var offset: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // The high bit marks the call as a resumption
        this.offset = offset or Int.MIN_VALUE
        return repository.fetchToken(this as Continuation<Any?>)
    }
}
