/*
 * Presents one group of a SlotTable to Compose tooling as a CompositionGroup that is also its own
 * iterable of child groups, with data, children and identity all built from the table, the group
 * index and its source information.
 */
package valvovia

import androidx.compose.runtime.GroupSourceInformation
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.tooling.CompositionGroup

class SlotCompositionGroup(
    private val slotTable: SlotTable,
    private val groupIndex: Int,
    private val sourceInformation: GroupSourceInformation,
    private val slotIdentity: KeyedWrapperNode
) : CompositionGroup, Iterable<CompositionGroup> {

    override val compositionGroups: Iterable<CompositionGroup>
        get() = this

    override val data: Iterable<Any?>
        get() = SlotGroupDataIterable(slotTable, groupIndex, sourceInformation)

    override val identity: Any?
        get() = slotIdentity.createNode(slotTable)

    private val groupKey = sourceInformation.key

    override val key: Any get() = groupKey

    override val node: Any? get() = null

    override val sourceInfo: String?
        get() = sourceInformation.sourceInformation

    /**
     * Equality uses index, table and identity only; sourceInformation is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SlotCompositionGroup) {
            if (other.groupIndex == groupIndex) {
                if (other.slotTable == slotTable) {
                    if (other.slotIdentity == slotIdentity) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Uses the same three fields as equals; e.g. index 2, table hash 10, identity hash 5 give
     * (2*31+10)*31+5 = 2237.
     */
    override fun hashCode(): Int = ((((groupIndex * 31 +
            slotTable.hashCode()) * 31) +
            slotIdentity.hashCode()))

    override val isEmpty: Boolean
        get() = sourceInformation.groups.isNullOrEmpty()

    @Suppress("UNCHECKED_CAST")
    override fun iterator(): Iterator<CompositionGroup> =
        SlotGroupIterator(slotTable, groupIndex, sourceInformation, slotIdentity) as Iterator<CompositionGroup>
}
