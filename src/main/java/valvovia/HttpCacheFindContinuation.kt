/*
 * Keeps the suspended state of a lookup on an HttpCache. On resume it saves the incoming result,
 * sets the sign bit of label while keeping its lower bits, and calls findAndRefresh again with
 * null arguments and this object as continuation. Nothing in this class writes key, request,
 * response, storage or varyKeys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import io.ktor.client.plugins.cache.HttpCache
import io.ktor.client.plugins.cache.storage.CacheStorage
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HttpCacheFindContinuation(@JvmField val cache: HttpCache, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0
    @JvmField var key: Any? = null
    @JvmField var request: Any? = null
    @JvmField var response: Any? = null
    @JvmField var storage: CacheStorage? = null
    @JvmField var varyKeys: Map<*, *>? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (cache::findAndRefresh as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }

}
