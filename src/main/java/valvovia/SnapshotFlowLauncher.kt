/*
 * Collects values produced from snapshot state. For each emitted value, it cancels the job started
 * for the previous value and launches action for the new one in scope, so only the newest value's
 * action is left uncancelled.
 */
package valvovia

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SnapshotFlowLauncher(
    private val snapshotProducer: () -> Any?,
    private val action: (CoroutineScope, Any?) -> Unit
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var currentJob: Job? = null
        snapshotFlow(snapshotProducer).collect {
            // Cancelling first stops an older action from continuing alongside the new one, as
            // long as the older action cooperates with cancellation.
            currentJob?.cancel(null)
            currentJob = scope.launch {
                action(this, it)
            }
        }
    }
}
