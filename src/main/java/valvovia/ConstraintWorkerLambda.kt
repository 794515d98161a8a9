/*
 * Wraps a ConstraintTrackingWorker as a suspend function that ignores the given CoroutineScope and
 * returns the result of `access$setupAndRunConstraintTrackingWork` for that worker.
 */
package valvovia

import androidx.work.impl.workers.ConstraintTrackingWorker
import kotlinx.coroutines.CoroutineScope

class ConstraintWorkerLambda(private val worker: ConstraintTrackingWorker) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? = ConstraintTrackingWorker.`access$setupAndRunConstraintTrackingWork`(worker)
}
