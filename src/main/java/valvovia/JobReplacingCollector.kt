/*
 * Runs block for each emitted value while keeping at most one live job: every emit first cancels
 * and joins the previous job, then launches a new one in scope. The suppression allows Compose's
 * internal AnchoredDragFinishedSignal to serve as the cancellation cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.AnchoredDragFinishedSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class JobReplacingCollector<T>(
    val jobHolder: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val block: suspend (T) -> Unit,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        jobHolder.element?.let {
            it.cancel(AnchoredDragFinishedSignal())
            it.join()
        }
        // UNDISPATCHED starts block on the emitting thread until its first suspension.
        jobHolder.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            block(value)
        }
    }
}
