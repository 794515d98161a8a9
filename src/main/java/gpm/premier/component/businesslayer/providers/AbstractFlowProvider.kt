package gpm.premier.component.businesslayer.providers

import gpm.premier.component.presentationlayer.States
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class AbstractFlowProvider {

    /**
     * Emits NetworkLoading first, then DataLoaded with the result, or a final failed state if
     * anything throws.
     */
    fun <RESULT> requestAsFlow(request: suspend () -> RESULT): Flow<States<RESULT>> = flow {
        try {
            emit(States.DurationStateChange.NetworkLoading())

            val result = request()

            States.DurationStateChange.DataLoaded(result).let { data ->
                emit(data)
            }
        } catch (throwable: Throwable) {
            val failedState = States.finalFailedState<RESULT>(throwable, false)

            emit(failedState)
        }
    }
}
