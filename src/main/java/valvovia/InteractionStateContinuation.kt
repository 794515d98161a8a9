/*
 * Holds the suspended state of ElevationAnimator.animateElevation between suspension points, so
 * that the function can continue where it stopped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")

package valvovia

import androidx.compose.foundation.interaction.Interaction
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [ElevationAnimator.animateElevation]; re-enters the function when resumed.
 */
class InteractionStateContinuation(
    val owner: ElevationAnimator,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    @JvmField var interaction: Interaction? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags this object as being resumed, so animateElevation reuses it instead
        // of wrapping a new continuation.
        label = label or Int.MIN_VALUE
        // Only the receiver and this continuation are passed in, and the middle argument is null.
        return (ElevationAnimator::animateElevation as Function3<ElevationAnimator, Any?, Continuation<Any?>, Any?>)
            .invoke(owner, null, this)
    }
}
