/*
 * Resumes VideoManager.getShouldConfirmAge_gIAlu_s after a suspension. invokeSuspend records the
 * result, sets the sign bit of label, and calls the function again with 0 and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes [VideoManager.getShouldConfirmAge_gIAlu_s]. */
class ShouldConfirmAgeContinuation(
    val manager: VideoManager,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null

    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        val shouldConfirmAge = manager.getShouldConfirmAge_gIAlu_s(0, this)
        // COROUTINE_SUSPENDED is passed straight back so the caller stays suspended; any other
        // value is returned wrapped in a Result.
        if (shouldConfirmAge === COROUTINE_SUSPENDED) {
            return shouldConfirmAge
        }
        return Result<Any?>(shouldConfirmAge)
    }
}
