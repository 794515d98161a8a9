// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.features.catalog.businesslayer.CatalogProvider

/**
 * Keeps the state of a queryNewItems call while it is suspended. The int and value fields are
 * carried across each suspension.
 */
class CatalogQueryContinuation(
    private val provider: CatalogProvider,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var flags: Int = 0

    @JvmField
    var firstInt: Int = 0

    @JvmField
    var secondInt: Int = 0

    @JvmField
    var firstValue: Any? = null

    @JvmField
    var secondValue: Any? = null

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspended function that it is being resumed.
        this.flags = this.flags or Int.MIN_VALUE
        // Re-enters queryNewItems with this continuation, so the call continues with the stored
        // result.
        return provider.queryNewItems(0, 0, this)
    }
}
