/*
 * Forwards every value of the state flow to the sink, so the call never completes normally.
 */
package spay

import kotlinx.coroutines.flow.StateFlow

internal class StateFlowCollectLambda(
    val flow: StateFlow<*>,
    val sink: StateSink,
) {
    suspend fun collect() = flow.collect(SinkCollector(sink))
}
