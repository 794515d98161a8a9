/*
 * Wraps a use case as a suspend lambda that calls loadValue with null.
 */
package valvovia

import one.premier.base.usecase.ICacheFlowUseCase

@Suppress("FunctionName")
public fun <P, R> CacheFlowUseCaseContinuation(useCase: ICacheFlowUseCase<P, R>): suspend () -> R = suspend {
    useCase.loadValue(null)
}
