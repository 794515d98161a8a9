/*
 * Keeps at most one StartStopToken per WorkGenerationalId in an insertion-ordered map, creates
 * tokens on demand, and removes them either by exact id or for every generation sharing a work
 * spec id.
 */
package valvovia

import androidx.work.impl.StartStopToken
import androidx.work.impl.StartStopTokens
import androidx.work.impl.model.WorkGenerationalId

public class InMemoryStartStopTokens : StartStopTokens {
    private val tokens = LinkedHashMap<WorkGenerationalId, StartStopToken>()

    override fun remove(id: WorkGenerationalId): StartStopToken? {
        return tokens.remove(id)
    }
    override fun remove(workSpecId: String): List<StartStopToken> {
        // filter copies the matches first, so removing afterwards does not change the map while it
        // is being iterated; with no match the result is empty.
        val result = tokens.filter { (key, _) -> key.workSpecId == workSpecId }
        result.keys.forEach { key -> tokens.remove(key) }

        return result.values.toList()
    }
    override operator fun contains(id: WorkGenerationalId): Boolean = id in tokens
    override fun tokenFor(id: WorkGenerationalId): StartStopToken {
        // Repeated calls with the same id return the same token until it is removed.
        return tokens.getOrPut(id) { StartStopToken(id) }
    }
}
