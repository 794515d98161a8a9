/*
 * Coroutine frame for a suspending call made through owner. Its fields keep the page, keys, event,
 * snapshot and results across a suspension. Each resume records the incoming result, sets the
 * resumed flag and re-enters owner.a with this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.paging.L
import androidx.paging.PageFetcherSnapshot
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class PageFetcherContinuation(
    private val owner: L,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var pendingPage: Any? = null
    var pendingData: Result<Any?> = Result.success(null)
    var snapshot: PageFetcherSnapshot<*, *>? = null
    var resumeState: Int = 0
    var pendingKey: Any? = null
    var pendingEvent: Any? = null
    var pendingPrevKey: Any? = null
    var pendingNextKey: Any? = null
    var pendingResult: Any? = null
    var pendingState: Any? = null

    override fun invokeSuspend(data: Result<Any?>): Any? {
        pendingData = data
        // The sign bit marks the frame as resumed, and the lower bits of resumeState keep the
        // state index.
        resumeState = resumeState or Integer.MIN_VALUE
        // The same frame instance is passed back, so state saved in its fields before suspending
        // is still there on re-entry.
        return owner.a(this)
    }
}
