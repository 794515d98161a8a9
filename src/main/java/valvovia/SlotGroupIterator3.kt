/*
 * Iterates over sibling groups in a Compose slot table, stepping from each group to the next one
 * at the same level. It records the table version at creation and checks it on every next call.
 * Both a change to the table and an open writer cause a concurrent-modification exception.
 */
package valvovia

import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.groupSize
import androidx.compose.runtime.throwConcurrentModificationException

class SlotGroupIterator3(
    private var index: Int,
    private val table: SlotTable,
    private val end: Int
) : Iterator<AnchoredGroup> {
    /**
     * Captured once at creation; any later change to the table makes the next call fail.
     */
    private val version = table.version

    init {
        // Creation is refused while the table is being written.
        if (table.writer) throwConcurrentModificationException()
    }

    override fun next(): AnchoredGroup {
        if (table.version != version) throwConcurrentModificationException()
        val group = index
        // Jumps over the whole subtree; for example, group 4 with size 3 makes the next index 7.
        index = table.groups.groupSize(group) + group
        return AnchoredGroup(group, table, version)
    }

    override fun hasNext(): Boolean {
        // end is exclusive.
        return index < end
    }
}
