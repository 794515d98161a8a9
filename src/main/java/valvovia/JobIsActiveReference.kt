/*
 * Function object reporting whether the given coroutine Job is active.
 */
package valvovia

import kotlinx.coroutines.Job

object JobIsActiveReference : Function1<kotlinx.coroutines.Job, Boolean> {
    override fun invoke(job: Job): Boolean {
        return job.isActive
    }
}
