/*
 * Resumes a suspended RemoteFilterSource.getCatalogCounts call: on resume it stores the result,
 * sets the top bit of touchSlop2 and calls getCatalogCounts again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.features.catalog.businesslayer.RemoteFilterSource

class CatalogCountsContinuation(@JvmField val source: RemoteFilterSource, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var spilledValue: Any? = null
    @JvmField var result: Any? = null
    @JvmField var touchSlop2: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Пометить продолжение как возобновлённое
        this.touchSlop2 = this.touchSlop2 or Int.MIN_VALUE
        // Whatever getCatalogCounts returns goes straight back to the caller of invokeSuspend.
        return source.getCatalogCounts(this)
    }
}
