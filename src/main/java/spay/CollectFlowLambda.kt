/*
 * Suspends collecting the StateFlow through a VerticalDragStateCollector wrapping the callback; a
 * StateFlow never completes by itself.
 */
package spay

import kotlinx.coroutines.flow.StateFlow

internal class CollectFlowLambda(
    private val flow: StateFlow<Any?>,
    private val collector: VerticalDragCallback,
) {
    suspend fun invoke() {
        flow.collect(VerticalDragStateCollector(collector))
    }
}
