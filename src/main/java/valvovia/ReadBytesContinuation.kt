/*
 * Lets HttpResponse.readBytes(count) pause and resume: each resumption stores the result, flags
 * the label and calls readBytes again through an untyped function reference, passing this object
 * as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readBytes

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// State holder of HttpResponse.readBytes(count); resuming re-enters that function
class ReadBytesContinuation(completion: Continuation<Any?>) : ContinuationImpl(completion) {

    @JvmField var bytes: ByteArray? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val readBytes: suspend HttpResponse.(Int) -> ByteArray = HttpResponse::readBytes
        // The receiver goes in as null and the count as 0.
        return (readBytes as (HttpResponse?, Int, Continuation<Any?>) -> Any?)(null, 0, this)
    }
}
