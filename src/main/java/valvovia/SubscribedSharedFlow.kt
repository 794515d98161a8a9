/*
 * Wraps a SharedFlow so that each collector is wrapped in SubscribedFlowCollector with the given
 * action, which runs on subscription, while the replay cache is read straight from the wrapped
 * flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SubscribedFlowCollector

class SubscribedSharedFlow<T>(
    private val wrappedState: SharedFlow<T>,
    private val action: suspend FlowCollector<T>.() -> Unit,
) : SharedFlow<T> {

    override suspend fun collect(collector: FlowCollector<T>): Nothing =
        wrappedState.collect(SubscribedFlowCollector(collector, action))

    override val replayCache: List<T>
        get() = wrappedState.replayCache
}
