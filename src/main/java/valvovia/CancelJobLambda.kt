package valvovia

import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin

// Cancels the job of the work manager's scope and waits for it to finish.
public suspend fun CancelJobLambda(workManager: WorkManagerImpl) {
    // Throws NullPointerException if that scope's context holds no Job.
    workManager.l.coroutineContext.get(key = Job)!!.cancelAndJoin()
}
