@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.awaitConstraintsNotMet
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

/** Waits until the constraints of [workSpec] are no longer met, stores the outcome and cancels [future]. */
class ConstraintsNotMetWaiter(
    val tracker: WorkConstraintsTracker,
    val workSpec: WorkSpec,
    val result: AtomicInteger,
    val future: ListenableFuture<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val notMet = awaitConstraintsNotMet(tracker, workSpec)
        // The result is stored before cancelling, so code that reacts to the cancelled future can
        // already read the value returned by the wait.
        result.set(notMet)
        future.cancel(true)
    }
}
