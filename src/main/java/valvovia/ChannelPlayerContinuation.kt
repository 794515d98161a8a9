/*
 * Resumes ChannelPlayerViewModel.resolveSubscriptionNavigation: on each resumption invokeSuspend
 * stores the result, flags stateFlags and calls that function again with null as its argument and
 * this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.premier.component.presentationlayer.misc.SingleLiveEvent
import gpm.tnt_premier.features.video.presentationlayer.models.ChannelPlayerViewModel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ChannelPlayerContinuation(
    private val viewModel: ChannelPlayerViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var savedValue: Any? = null

    var lastResult: Any? = null

    var stateFlags: Int = 0

    var result: SingleLiveEvent<Any?>? = null

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.lastResult = result.value
        // Only the sign bit is added and the lower bits keep their value, e.g. 2 becomes
        // Int.MIN_VALUE or 2.
        this.stateFlags = stateFlags or Int.MIN_VALUE
        // Re-enters the suspend function, which restores its state from this continuation
        return (viewModel::resolveSubscriptionNavigation as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
