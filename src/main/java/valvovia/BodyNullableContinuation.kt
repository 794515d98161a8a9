/*
 * Holds the paused state of a bodyNullable call on an HttpClientCall. When the awaited work
 * finishes, invokeSuspend stores the outcome and calls bodyNullable again with this same object,
 * so that bodyNullable resumes from its saved fields and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import io.ktor.client.call.HttpClientCall
import io.ktor.util.reflect.TypeInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BodyNullableContinuation(
    @JvmField val call: HttpClientCall,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var savedCall: HttpClientCall? = null

    @JvmField
    var typeInfo: TypeInfo? = null

    var result: Result<Any?> = Result.success(null)

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks this object as a resumed frame, so bodyNullable reuses it
        // instead of wrapping a new continuation; the lower bits still hold the suspension point.
        label = label or Int.MIN_VALUE
        // Resumes bodyNullable with this continuation; its saved state supplies the type info
        val bodyNullable = HttpClientCall::bodyNullable as (HttpClientCall, TypeInfo?, Continuation<Any?>) -> Any?
        return bodyNullable(call, null, this)
    }
}
