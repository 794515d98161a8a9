/*
 * Resumes a paused getOnboardingsConfig call. invokeSuspend stores the unwrapped value of the
 * incoming Result, flags label and re-enters the function with itself as the continuation. It
 * returns whatever that call returns, COROUTINE_SUSPENDED included, without wrapping it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.onboardings.impl.data.OnboardingsProviderImpl

class OnboardingsConfigContinuation(
    val impl: OnboardingsProviderImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var savedValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit keeps the lower state bits, so a label of 1 becomes Int.MIN_VALUE +
        // 1.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its own state machine
        @Suppress("UNCHECKED_CAST")
        val getOnboardingsConfig =
            OnboardingsProviderImpl::getOnboardingsConfig as (OnboardingsProviderImpl, Any?, Continuation<Any?>) -> Any?
        return getOnboardingsConfig(this.impl, null, this)
    }
}
