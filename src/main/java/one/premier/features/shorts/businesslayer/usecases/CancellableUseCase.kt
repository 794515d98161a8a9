/*
 * Runs at most one request at a time per instance. Each collection of the flow from execute
 * cancels the previous pending request, starts request on a shared IO scope and emits its single
 * result.
 */
package one.premier.features.shorts.businesslayer.usecases

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.flow

import one.premier.base.usecase.IFlowUseCase

abstract class CancellableUseCase<PARAM: Any?, RESULT>: IFlowUseCase<PARAM, RESULT> {

  /**
   * SupervisorJob keeps one failed request from cancelling the scope, so later calls can still
   * start.
   */
  private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  private var pendingRequest: Deferred<RESULT>? = null

  abstract suspend fun request(contentId: PARAM?): RESULT

  override fun execute(params: PARAM): Flow<RESULT> {
    // A new request cancels the one still running
    return flow {
      // Awaiting a cancelled Deferred throws CancellationException, so the earlier flow ends
      // without emitting.
      pendingRequest?.cancel()
      val deferred = scope.async { request(params) }
      pendingRequest = deferred
      emit(deferred.await())
    }.cancellable()
  }
}
