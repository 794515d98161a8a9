/*
 * Keeps at most one request of the use case pending: it cancels any earlier job, starts a new
 * async job on the use case's scope, waits for it and emits the response downstream.
 */
package valvovia

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import one.premier.features.shorts.businesslayer.usecases.CancellableUseCase

class CancellableUseCaseEmitter(private val useCase: CancellableUseCase, private val input: Any) {
    suspend fun emitFrom(downstream: FlowCollector<Any?>) {
        // Cancels the previous request before starting a new one
        this.useCase.pendingRequest?.cancel()
        this.useCase.pendingRequest = this.useCase.scope.async(block = DispatchSuspendLambda(this.useCase, this.input, null, 12))
        val response = this.useCase.pendingRequest?.await()
        // If pendingRequest is null by the time it is read, null is emitted as the response.
        downstream.emit(response)
    }
}
