/*
 * Collects the flow into the collector each time the owner reaches minState, and cancels
 * collection when it drops below. invoke suspends until repeatOnLifecycle returns.
 */
package spay

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class RepeatOnLifecycleLambda(
    private val lifecycleOwner: LifecycleStateObserver,
    private val minState: Lifecycle.State,
    private val flow: Flow<Any?>,
    private val collector: LifecycleStateObserver,
) {
    suspend fun invoke() {
        lifecycleOwner.repeatOnLifecycle(minState) {
            CollectOnLifecycleLambda(flow, collector).invoke()
        }
    }
}
