/*
 * Collects a flow into a produce-state scope while a lifecycle is at or above a given state.
 */
package valvovia

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

public suspend fun ProduceStateScope<Any?>.LifecycleFlowCollector(
    lifecycle: Lifecycle,
    minState: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<Any?>,
) {
    val collectBlock: SuspendTask2 = SuspendTask2(context, flow, this, null, 18)
    // Restarts the block each time the lifecycle rises to minState and cancels it each time it
    // drops below.
    lifecycle.repeatOnLifecycle(state = minState, block = collectBlock)
}
