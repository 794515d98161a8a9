/*
 * Holds the state of a suspended CachingCacheStorage.findAll call and calls findAll again when
 * resumed. The saved fields give that call room to keep values across the suspension.
 * invokeSuspend itself writes only result and label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import io.ktor.client.plugins.cache.storage.CachingCacheStorage
import io.ktor.http.Url
import io.ktor.util.collections.ConcurrentMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class CacheFindAllContinuation(
    val cacheStorage: CachingCacheStorage,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedStorage: CachingCacheStorage? = null
    var url: Url? = null
    var cache: ConcurrentMap<*, *>? = null
    var cacheUrl: Url? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    // Resumes the suspended call, handing this continuation over explicitly
    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the top bit, so whatever the lower bits of label already
        // hold is kept.
        label = label or Int.MIN_VALUE
        // findAll is called through a cast function reference so this continuation can go in as
        // its last argument, with the url argument passed as null.
        return (CachingCacheStorage::findAll as Function3<CachingCacheStorage, Url?, Continuation<Any?>, Any?>)
            .invoke(cacheStorage, null, this)
    }
}
