/*
 * Continuation whose resume stores the resumed value and sets the top bit of stateFlags. It then
 * calls processException again with three null arguments and itself, returning that call's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.request.HttpRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class HttpCallValidatorContinuation(
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var cause: Throwable? = null
    var request: HttpRequest? = null
    var iterator: Iterator<*>? = null
    var result: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.stateFlags = stateFlags or Int.MIN_VALUE
        return processException(null, null, null, this)
    }
}
