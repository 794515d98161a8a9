/*
 * A suspend function object that, when invoked with a scope, collects the stored flow through a
 * StateCollector wrapping the consumer.
 */
package spay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class FlowCollectLambda(
    val flow: Flow<*>,
    val collector: StateConsumer
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (flow as kotlinx.coroutines.flow.Flow<Any?>)
            .collect(StateCollector(collector))
    }
}
