/*
 * Holds the state of a suspended ContentCardStateCollector.handleStates call. On each resume it
 * stores the result, flags the label and calls handleStates again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import one.premier.video.presentationlayer.contentcard.ContentCardController
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContentCardLoadContinuation(
    val owner: ContentCardStateCollector,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * This class neither reads nor writes these slots; they stay null unless set from outside it.
     */
    var controller: ContentCardController? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var savedValue: Any? = null
    var savedItem: Any? = null
    var savedEntry: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the low bits, so label 2 becomes 0x80000002.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from the saved label
        val resume = ContentCardStateCollector::handleStates
                as (ContentCardStateCollector, Any?, Continuation<Any?>) -> Any?
        return resume(owner, null, this)
    }
}
