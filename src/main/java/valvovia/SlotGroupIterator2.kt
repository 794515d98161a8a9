/*
 * Walks the raw slot values of one group in a Compose SlotTable by reading its internal group and
 * slot arrays directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.SlotTable

internal class SlotGroupIterator2(
    val slotTable: SlotTable,
    groupIndex: Int,
) : Iterable<Any?>, Iterator<Any?> {
    // Each group takes 5 ints; the slot anchor is the last of them.
    var index: Int = slotTable.groups[groupIndex * 5 + 4]
    /**
     * The range ends where the next group's slots begin, or at slotsSize for the last group. For
     * example, anchors 10 and 14 yield slots 10 to 13.
     */
    val endIndex = if (groupIndex + 1 < slotTable.groupsSize)
        slotTable.groups[(groupIndex + 1) * 5 + 4]
    else slotTable.slotsSize

    override fun hasNext(): Boolean = index < endIndex

    /**
     * Returns itself, so a second loop over the same object sees nothing once the first has run.
     */
    override fun iterator(): Iterator<Any?> = this

    override fun next(): Any? {
        // An index outside the slots array yields null but still advances.
        val value = if (index >= 0 && index < slotTable.slots.size) slotTable.slots[index] else null
        index++
        return value
    }
}
