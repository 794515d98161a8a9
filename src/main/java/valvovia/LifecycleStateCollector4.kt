/*
 * Collects the process lifecycle state flow and passes every state to a
 * DelayedPopupLifecycleCollector built for the delegate. Because a state flow never completes,
 * invoke suspends until its coroutine is cancelled.
 */
package valvovia

import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import one.premier.features.onboardings.impl.domain.DelayedPopupDelegate

internal class LifecycleStateCollector4(
    @JvmField val delegate: DelayedPopupDelegate,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ProcessLifecycleOwner.get().lifecycle.currentStateFlow.collect(
            DelayedPopupLifecycleCollector(delegate)
        )
    }
}
