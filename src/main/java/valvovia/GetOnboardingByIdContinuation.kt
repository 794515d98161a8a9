/*
 * Resuming this continuation re-enters the use case's invoke with itself as the continuation, so
 * invoke can read result and label and carry on from where it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_CLASS")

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

    override fun invokeSuspend(input: Result<Any?>): Any? {
        result = input.value
        // Setting the sign bit marks this as a resume, letting invoke tell it apart from a fresh
        // call.
        label = label or Int.MIN_VALUE
        // The argument is passed as null, so invoke must rely on this object's saved fields
        // instead.
        return (GetOnboardingByIdUseCaseImpl::invoke as Function3<GetOnboardingByIdUseCaseImpl, Any?, Continuation<Any?>, Any?>).invoke(useCase, null, this)
    }
}
