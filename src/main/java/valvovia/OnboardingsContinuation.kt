/*
 * Holds the resume state for a suspended call to GetScreenOnboardingsUseCase.invoke. Each resume
 * stores the incoming result, flags the label and re-enters invoke with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.onboardings.impl.domain.usecases.GetScreenOnboardingsUseCase

class OnboardingsContinuation(
  val useCase: GetScreenOnboardingsUseCase,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

  var spillA: Any? = null
  var spillB: Any? = null
  var spillC: Any? = null
  var result: Any? = null
  var spillV: Any? = null
  var spillW: Any? = null
  var spillX: Any? = null
  var spillY: Any? = null
  var spillZ: Any? = null
  var label = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Setting the sign bit marks the call as a resumption, so the suspending function reuses this
    // continuation instead of wrapping a new one.
    label = label or Int.MIN_VALUE
    return (GetScreenOnboardingsUseCase::invoke as Function10<GetScreenOnboardingsUseCase, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Continuation<Any?>, Any?>).invoke(useCase, null, null, null, null, null, null, null, null, this)
  }

}
