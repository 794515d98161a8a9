/*
 * Resumption state for a suspending call on GetPopupConfigByTriggerUseCaseImpl: its fields keep
 * the trigger, context, last result and label between suspensions, and each resume re-enters the
 * use case with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.onboardings.impl.domain.usecases.GetPopupConfigByTriggerUseCaseImpl

internal class PopupConfigByTriggerContinuation(
    val useCase: GetPopupConfigByTriggerUseCaseImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var trigger: Any? = null
    var onboardingContext: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this@PopupConfigByTriggerContinuation.result = result
        // The sign bit marks the following call as a resumption of this continuation
        this@PopupConfigByTriggerContinuation.label = this@PopupConfigByTriggerContinuation.label or Integer.MIN_VALUE
        // The re-entered call's return value goes straight back to the resumer, suspension marker
        // included.
        return useCase(null, null, this)
    }
}
