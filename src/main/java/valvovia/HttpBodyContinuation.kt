// ContinuationImpl and Result.value are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.client.call.HttpClientCall
import io.ktor.util.reflect.TypeInfo

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation handed to HttpClientCall.body; each resume stores the outcome and calls body again
 * with this same instance.
 */
public class HttpBodyContinuation(
    val call: HttpClientCall,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    public var result: Any? = null

    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the raw value held in the Result without rethrowing a failure, so body finds it in
        // this field when it is re-entered.
        this.result = result.value
        // Sets the sign bit and leaves the low 31 bits unchanged, so label 1 becomes Int.MIN_VALUE
        // + 1.
        this.label = this.label.or(Int.MIN_VALUE)
        // Re-enters body() with this continuation.
        @Suppress("UNCHECKED_CAST")
        val body = HttpClientCall::body as (HttpClientCall, TypeInfo?, Continuation<Any?>) -> Any?
        return body(call, null, this)
    }
}
