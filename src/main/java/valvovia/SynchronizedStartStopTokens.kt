/*
 * Wraps an InMemoryStartStopTokens so that each of the four StartStopTokens operations runs while
 * holding one shared lock.
 */
package valvovia

import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId

class SynchronizedStartStopTokens(
    val delegate: InMemoryStartStopTokens,
) : StartStopTokens {

    /**
     * Calls made directly on delegate are not covered by this lock.
     */
    val lock = Object()

    override fun remove(id: WorkGenerationalId): StartStopToken? = synchronized(lock) {
        delegate.remove(id)
    }

    override fun remove(workSpecId: String): List<StartStopToken> = synchronized(lock) {
        delegate.remove(workSpecId)
    }

    override fun contains(id: WorkGenerationalId): Boolean = synchronized(lock) {
        delegate.contains(id)
    }

    override fun tokenFor(id: WorkGenerationalId): StartStopToken = synchronized(lock) {
        delegate.tokenFor(id)
    }
}
