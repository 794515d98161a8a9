/*
 * One class serves two three-argument suspend blocks, selected by kind. Kind 0 returns the account
 * repository's createState result. Any other kind runs the slider's gestureEndAction and returns
 * Unit. invoke ignores its first two arguments, builds a fresh instance bound to the same receiver
 * with the third argument as completion, and runs it at once. Neither branch ever suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.material3.SliderState
import one.premier.feature.account.impl.data.AccountUserProfileRepositoryImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// kind 0 builds the account profile state, kind 1 runs the slider's gesture end action.
class DualSuspendLambda(
    @JvmField val kind: Int,
    @JvmField val receiver: Any,
    completion: Continuation<Any?>?,
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        // A new instance per call gives each run its own completion; p3 must be a Continuation or
        // the cast throws.
        0 -> DualSuspendLambda(0, receiver as AccountUserProfileRepositoryImpl, p3 as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
        // The float argument is unused.
        else -> DualSuspendLambda(1, receiver as SliderState, p3 as Continuation<Any?>)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        COROUTINE_SUSPENDED
        return when (kind) {
            0 -> {
                // getOrThrow rethrows a failure passed in on resume before any work is done.
                result.getOrThrow()
                (receiver as AccountUserProfileRepositoryImpl).createState()
            }
            else -> {
                result.getOrThrow()
                (receiver as SliderState).gestureEndAction.invoke()
                Unit
            }
        }
    }
}
