/*
 * Runs one of two name-based operations on a WorkManagerImpl, then reschedules work through its
 * configured schedulers. The two public constructors take the same arguments in a different order,
 * and that order alone selects the operation.
 */
package valvovia

import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.CancelWorkRunnable

class WorkManagerAction private constructor(
    private val kind: Int,
    private val workName: String,
    private val workManager: WorkManagerImpl,
) : () -> Any {

    /**
     * Manager first selects kind 0.
     */
    constructor(workManager: WorkManagerImpl, workName: String)
            : this(0, workName, workManager)

    /**
     * Name first selects kind 1.
     */
    constructor(workName: String, workManager: WorkManagerImpl)
            : this(1, workName, workManager)

    override fun invoke(): Any = when (kind) {
        0 -> {
            val workDatabase = workManager.workDatabase
            // Scheduling happens only after runInTransaction returns, so it sees what the
            // transaction wrote.
            workDatabase.runInTransaction(WorkNameTransaction(workDatabase, workName, workManager, 1))
            Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
        }
        else -> CancelWorkRunnable.forNameInline(workName, workManager).run {
            Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
        }
    }

}
