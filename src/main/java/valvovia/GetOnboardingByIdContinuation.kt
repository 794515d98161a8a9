package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

import one.premier.features.onboardings.impl.domain.usecases.GetOnboardingByIdUseCaseImpl

/**
 * Состояние продолжения для suspend-вызова [GetOnboardingByIdUseCaseImpl.invoke]:
 * хранит сохранённое значение, результат возобновления и метку состояния.
 */
class GetOnboardingByIdContinuation(
    val useCase: GetOnboardingByIdUseCaseImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var spilledValue: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(input: Any?): Any? {
        result = input
        // Setting the sign bit marks this as a resumption, so invoke continues from the saved
        // label instead of starting over.
        label = label or Int.MIN_VALUE
        return useCase.invoke(null, this)
    }
}
