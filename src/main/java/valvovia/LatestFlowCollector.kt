/*
 * Handles each upstream value of a transform-latest flow. Before a new value starts, the job for
 * the previous value is cancelled and awaited. A new job then runs the operator's transform for
 * the new value into downstream. The job reference is shared with the caller, so each emit sees
 * the job started by the one before it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

class LatestFlowCollector(
    val latestJobRef: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val operator: ChannelFlowTransformLatest<Any?, Any?>,
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val previousJob = latestJobRef.element
        if (previousJob != null) {
            previousJob.cancel(ChildCancelledException())
            // Joining before launching makes sure the old transform has stopped, so two transforms
            // never send to downstream at the same time.
            previousJob.join()
        }

        // UNDISPATCHED runs the transform in this call frame until it first suspends, before the
        // job is stored and emit returns.
        val newJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            operator.transform(downstream, value)
        }
        latestJobRef.element = newJob
    }
}
