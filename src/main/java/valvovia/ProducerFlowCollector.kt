/*
 * Starts collecting each emitted inner flow in the producer's scope, but only while a semaphore
 * permit is free, which limits how many inner flows run at once.
 */
package valvovia

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

// Starts collecting each emitted inner flow once a semaphore permit is available.
@OptIn(InternalCoroutinesApi::class)
class ProducerFlowCollector(
    private val previousJob: Job?,
    private val semaphore: Semaphore,
    private val producerScope: ProducerScope<Any?>,
    private val collector: SendingCollector<Any?>,
) : FlowCollector<Flow<Any?>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Flow<Any?>) {
        // Throws if the previous job is no longer active, so no further inner flows start after it
        // is cancelled.
        previousJob?.ensureActive()
        // Suspends the outer flow until a permit frees up; the semaphore is also passed to the
        // launched block.
        semaphore.acquire()
        producerScope.launch(block = MultiTaskLambda3(value, collector, semaphore, null, 27) as suspend CoroutineScope.() -> Unit)
    }
}
