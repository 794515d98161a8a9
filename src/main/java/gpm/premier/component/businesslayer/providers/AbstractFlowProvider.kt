/*
 * Gives subclasses a helper that wraps one suspending call in a cold flow of states, so each new
 * collection runs the request again.
 */
package gpm.premier.component.businesslayer.providers

import gpm.premier.component.presentationlayer.Fail
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

abstract class AbstractFlowProvider {

    /**
     * Emits Pending first, then Success with the result, or Fail if the request throws.
     */
    fun <RESULT> requestAsFlow(request: suspend () -> RESULT): Flow<States<RESULT>> = flow {
        emit(Pending())

        val result = try {
            // Runs in the collector's coroutine only after Pending has been delivered.
            request()
        } catch (throwable: Throwable) {
            val failedState = Fail<RESULT>(throwable)

            emit(failedState)
            // Ends the flow here so that no Success follows a Fail.
            return@flow
        }

        // The Success is reached only when the request returned, and it carries the result even if
        // that result is null.
        Success(result).let { data ->
            emit(data)
        }
    }
}
