package gpm.premier.component.businesslayer.providers

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class AbstractFlowProvider {

    /**
     * Emits Pending first, then Success with the result, or Fail if anything throws.
     */
    fun <RESULT> requestAsFlow(request: suspend () -> RESULT): Flow<States<RESULT>> = flow {
        try {
            emit(Pending())

            val result = request()

            Success(result).let { data ->
                emit(data)
            }
        } catch (throwable: Throwable) {
            val failedState = Fail<RESULT>(throwable)

            emit(failedState)
        }
    }
}
