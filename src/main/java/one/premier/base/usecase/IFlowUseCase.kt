/*
 * A use case that produces its result as a Flow for given params.
 */
package one.premier.base.usecase

import kotlinx.coroutines.flow.Flow

interface IFlowUseCase<Params, T> {
    fun execute(params: Params): Flow<T>
}
