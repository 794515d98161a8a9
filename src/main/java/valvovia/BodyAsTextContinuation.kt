@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import java.nio.charset.Charset
import java.nio.charset.CharsetDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [bodyAsText]; the sign bit of [label] marks a resumed call.
 */
class BodyAsTextContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField
    var decoder: CharsetDecoder? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // OR keeps the label's other bits and only sets the sign bit, so the resumed call can
        // still find its suspension point.
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation, as its state lives here.
        @Suppress("UNCHECKED_CAST")
        val bodyAsTextFunction = (HttpResponse::bodyAsText) as (HttpResponse?, Charset?, Continuation<Any?>) -> Any?
        return bodyAsTextFunction(null, null, this)
    }
}
