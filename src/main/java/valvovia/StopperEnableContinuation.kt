/*
 * When resumed, the continuation stores the result in headEntry, sets the top bit of first, and
 * calls GlobalScrollStopper.enable on the same stopper with a null argument and itself as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package valvovia

import android.view.ViewGroup

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.features.onboardings.impl.presentation.popup.tooltip.GlobalScrollStopper

class StopperEnableContinuation(
    val stopper: GlobalScrollStopper,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var stepId: Any? = null
    var organizationalCode: ViewGroup? = null
    var headEntry: Any? = null
    var first: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.headEntry = result.value
        // OR with Integer.MIN_VALUE sets only bit 31, so first turns negative and keeps its lower
        // bits: 1 becomes -2147483647.
        this.first = (this.first or Integer.MIN_VALUE)
        return (GlobalScrollStopper::enable as Function3<GlobalScrollStopper, Any?, Continuation<Any?>, Any?>).invoke(stopper, null, this)
    }
}
