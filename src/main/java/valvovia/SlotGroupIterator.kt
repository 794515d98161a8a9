/*
 * Walks the child entries of one GroupSourceInformation. Anchors become AnchoredGroup views, and
 * nested source information becomes SlotCompositionGroup views keyed by position. Each view is
 * tagged with the table version read when the iterator was built.
 */
package valvovia

import androidx.compose.runtime.Anchor
import androidx.compose.runtime.GroupSourceInformation
import androidx.compose.runtime.SlotTable
import androidx.compose.runtime.composeRuntimeError

internal class SlotGroupIterator(
    private val slotTable: SlotTable,
    private val sourceKey: Int,
    private val sourceInfo: GroupSourceInformation,
    private val sourceScope: GroupSourceScope
) : Iterator<Any> {

    private var index: Int = 0
    private val version: Int = slotTable.version

    override fun hasNext(): Boolean {
        // Null groups count as empty, so hasNext is false from the start.
        return (sourceInfo.groups?.size ?: 0) > index
    }

    override fun next(): Any {
        // Any entry that is neither an Anchor nor GroupSourceInformation raises a compose runtime
        // error.
        val groupInfo = sourceInfo.groups?.get(index++)
        return when (groupInfo) {
            is Anchor -> AnchoredGroup(groupInfo.location, slotTable, version)
            is GroupSourceInformation -> SlotCompositionGroup(
                slotTable,
                sourceKey,
                groupInfo,
                GroupSourceInfoWithKeyNode(sourceScope, index - 1) // index is already incremented
            )

            else -> composeRuntimeError("Unexpected group information structure")
        }
    }
}
