@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.pages.providers.PagesProvider

/**
 * Continuation frame of [PagesProvider.getPageInfo]; resuming re-enters
 * `getPageInfo` with this frame so it continues where it suspended.
 */
class PageInfoContinuation(val provider: PagesProvider, continuation: Continuation<Any?>?,) : ContinuationImpl(continuation) {

    var pageInfo: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Holds the value the frame was resumed with, for getPageInfo to read after re-entry.
        this.result = result.value
        // The sign bit marks the frame as being resumed.
        label = label or Int.MIN_VALUE

        // The argument is null because getPageInfo takes its state from this frame; the bound
        // provider stays the receiver.
        return (provider::getPageInfo as (Any?, Continuation<Any?>) -> Any?)
            .invoke(null, this)
    }
}
