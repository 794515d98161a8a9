/*
 * Packs a constraint-tracking worker together with its delegate worker, constraints tracker and
 * work spec into a suspend function that takes a coroutine scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.work.ListenableWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker

import kotlinx.coroutines.CoroutineScope

class ConstraintTrackingWorkRunner(
    private val worker: ConstraintTrackingWorker,
    private val delegate: ListenableWorker,
    private val tracker: WorkConstraintsTracker,
    private val workSpec: WorkSpec,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The scope argument is not used, and the result is whatever runWorker returns.
        return worker.runWorker(delegate, tracker, workSpec)
    }
}
