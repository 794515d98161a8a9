/*
 * Keeps the state of PageFetcherSnapshot.doLoad while it is suspended. The numbered slots and the
 * mutex field hold values that must survive a suspension, and invokeSuspend stores the resumed
 * outcome and calls doLoad again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.paging.PageFetcherSnapshot
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of PageFetcherSnapshot.doLoad
class PageLoadContinuation2(
    val snapshot: PageFetcherSnapshot<*, *>,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0
    var savedLocal0: Any? = null
    var savedLocal1: Any? = null
    var savedLocal2: Any? = null
    var savedLocal3: Any? = null
    var savedLocal4: Any? = null
    var mutex: Mutex? = null
    var savedInt0: Int = 0
    var savedInt1: Int = 0
    var savedLocal5: Any? = null
    var savedLocal6: Any? = null
    var savedLocal7: Any? = null
    var savedLocal8: Any? = null
    var savedLocal9: Any? = null

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.result = outcome.value
        // The sign bit flags a resumption, so doLoad continues from the saved label instead of
        // allocating fresh state.
        this.label = this.label or Int.MIN_VALUE
        return PageFetcherSnapshot.`_access$doLoad`(snapshot, null, null, this)
    }
}
