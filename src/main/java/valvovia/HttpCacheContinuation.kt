/*
 * Holds the suspended state of a call to cache.a, along with a stored block. On resume,
 * invokeSuspend records the result, sets the sign bit of label and calls a again with this
 * continuation and null for its other four arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.client.plugins.cache.HttpCache
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1

class HttpCacheContinuation(val cache: HttpCache, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var block: Function1<*, *>? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return cache.a(null, null, null, null, this)
    }
}
