/*
 * Wraps a caller's continuation around a resumable bodyAsBytes call. Each resume stores the
 * incoming value in result, re-enters bodyAsBytes with this object as its continuation, and hands
 * any finished value or failure to the wrapped completion.
 */
package valvovia

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsBytes
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class BodyBytesContinuation(private val completion: Continuation<Any?>) : Continuation<Any?> {

    var result: Any? = null

    var label: Int = 0

    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<Any?>) {
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        // COROUTINE_SUSPENDED means bodyAsBytes will resume this object again later, so the
        // completion waits until then.
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) {
            completion.resumeWith(outcome)
        }
    }

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit makes bodyAsBytes resume from its saved state instead of starting over
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        val resume = HttpResponse::bodyAsBytes as (HttpResponse?, Continuation<Any?>) -> Any?
        return resume(null, this)
    }
}
