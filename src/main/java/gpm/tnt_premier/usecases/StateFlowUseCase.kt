/*
 * Base for use cases that hold one StateFlow, built once by the subclass's provideStateFlow when
 * initStateFlow runs; getState and value need that call first. executeAsync runs an update block
 * on the IO dispatcher, stores it as job, and suspends until its result.
 */
package gpm.tnt_premier.usecases

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import one.premier.logger.DummyLog
import one.premier.logger.Logger

@Deprecated(message = "Проба, нужна доработка")
abstract class StateFlowUseCase<T, Params> {

    companion object {
        const val TAG = "StateFlowUseCase"
        val logger: DummyLog = Logger.createLogger(TAG)
    }
    private val scopeJob: CompletableJob = SupervisorJob()

    private lateinit var state: StateFlow<T>

    var job: Job? = null
        /**
         * Cancelling a still-active previous job makes that earlier executeAsync call's await
         * throw CancellationException.
         */
        @Synchronized set(value) {
            if (field?.isActive == true)
                field?.cancel()
            field = value
        }


    /**
     * @return true if updateState called and has not finished
     */
    fun isActive() = job?.isActive ?: false

    protected suspend fun executeAsync(params: Params?, block: suspend (params: Params?) -> T): T {

        return coroutineScope<Deferred<T>> {
            // With scopeJob as the Job, the async is a child of the supervisor rather than of
            // coroutineScope, so a failing block doesn't cancel the caller's scope, though await
            // still rethrows the failure.
            async(scopeJob + Dispatchers.IO) {

                block.invoke(params)


            }.also { job = it }
        }.await()
    }

    fun getState(): StateFlow<T> {
        return state
    }

    open val value :T
        get() = getState().value

    /**
     * INIT STATE IN first call
     */
    protected fun initStateFlow(initialValue: T): StateFlow<T> {
        // A second call only logs an error and returns the first flow unchanged.
        if (::state.isInitialized)
            logger.error(Exception("Already is init"))
        else
            state = provideStateFlow(initialValue)
        return getState()
    }


    /**
     *  has one method call only in init is element,
     * example class return MutableStateFlow<Object>
     */
    protected abstract fun provideStateFlow(initialValue:T):  StateFlow<T>

}
