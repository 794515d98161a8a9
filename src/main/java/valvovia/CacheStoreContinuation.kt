/*
 * Holds the saved state of a suspended call to HttpCacheStorage.store. When resumed, it records
 * the value, flags label, and calls store again with itself as the continuation.
 */
package valvovia

import io.ktor.client.plugins.cache.storage.HttpCacheStorage
import io.ktor.client.plugins.cache.storage.store
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CacheStoreContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var storage: HttpCacheStorage? = null
    var url: Url? = null
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(value: Any?): Any? {
        result = value
        // ORing with Int.MIN_VALUE sets the top bit and keeps the step number in the lower bits.
        // The nulls passed to store stand beside this object, which carries storage, url and label
        // between calls.
        label = label or Int.MIN_VALUE
        return store(null as HttpCacheStorage?, null as Url?, null as HttpResponse?, false, this)
    }
}
