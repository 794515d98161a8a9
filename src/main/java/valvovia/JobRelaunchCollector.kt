/*
 * Runs a block for each emitted value while keeping at most one such job alive. The job sits in
 * the shared jobRef holder, and each new value replaces it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.AnchoredDragFinishedSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class JobRelaunchCollector(
    private val jobRef: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.(Any?) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The previous job is cancelled with AnchoredDragFinishedSignal and joined before the new
        // launch. This way the old block has fully finished before the next one starts.
        jobRef.element?.run {
            cancel(AnchoredDragFinishedSignal())
            join()
        }
        // UNDISPATCHED starts the block right away in the emitting coroutine, up to its first
        // suspension.
        jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            block(value)
        }
    }
}
