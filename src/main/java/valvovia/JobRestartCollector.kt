/*
 * Runs block for each emitted value in a new coroutine in scope. Before launching, it cancels the
 * previous job with AnchoredDragFinishedSignal and waits for it to finish, so two blocks from this
 * collector never overlap. jobRef holds the current job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material3.internal.AnchoredDragFinishedSignal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class JobRestartCollector(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val block: suspend (Any?) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Cancel and wait for the previous job before launching a new one
        jobRef.element?.let {
            it.cancel(AnchoredDragFinishedSignal())
            it.join()
        }
        // UNDISPATCHED starts block at once on the emitting thread, before emit returns, until the
        // block first suspends.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            block(value)
        }
    }
}
