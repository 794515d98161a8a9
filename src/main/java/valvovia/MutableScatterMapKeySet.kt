/*
 * Presents the keys of a MutableScatterMap as a MutableSet view that reads and writes the map's
 * internal arrays directly. Lookups go through containsKey, and every removal ends in
 * removeValueAt on a slot index, so the map and the view never diverge. Removing a single element
 * repeats the map's hash and group probing. The bulk removes walk the metadata words eight slots
 * at a time. add and addAll throw UnsupportedOperationException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.collection.MutableScatterMap

internal class MutableScatterMapKeySet(private val map: MutableScatterMap<Any?, *>) : MutableSet<Any?> {
    override val size: Int
        get() = map._size

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun iterator(): MutableIterator<Any?> =
        object : MutableIterator<Any?> {
            // Slot indices of the occupied entries
            private val indices = buildList { map.forEachIndexed { add(it) } }.iterator()
            // -1 means no current element, so a second remove() without a call to next() does
            // nothing.
            private var current = -1

            // The index list is captured when the iterator is created, so removals through
            // remove() do not change which slots are visited.
            override fun hasNext(): Boolean = indices.hasNext()

            override fun next(): Any? {
                current = indices.next()
                return map.keys[current]
            }

            override fun remove() {
                if (current >= 0) {
                    map.removeValueAt(current)
                    current = -1
                }
            }
        }

    override fun contains(element: Any?): Boolean = map.containsKey(element)

    override fun containsAll(elements: Collection<Any?>): Boolean {
        // An empty collection is contained in any set, including an empty one.
        if (elements.isEmpty()) {
            return true
        }
        elements.forEach {
            if (!map.containsKey(it)) {
                return false
            }
        }
        return true
    }

    override fun add(element: Any?): Boolean {
        throw UnsupportedOperationException()
    }

    override fun remove(element: Any?): Boolean {
        // Probe the open-addressing table for the slot holding the key
        val hash = (element?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val h2 = spread and 0x7f
        val capacity = map._capacity
        // Masking with capacity keeps the offset inside the table.
        var probeOffset = (spread ushr 7) and capacity
        var probeIndex = 0
        while (true) {
            val metadata = map.metadata
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            // Reads 8 metadata bytes starting at probeOffset, which can span two longs. When shift
            // is 0, shl 64 on a Long acts as shl 0, and the sign mask zeroes that half.
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[groupIndex] ushr shift)
            // Bytes equal to h2 become zero in diff, and the next line sets the high bit of
            // exactly those zero bytes.
            val diff = h2 * 0x0101010101010101L xor group
            var matches = diff.inv() and (diff - 0x0101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (matches != 0L) {
                // Trailing zeros divided by 8 give the matching byte within the group. For
                // example, 15 trailing zeros means byte 1, so the slot is probeOffset + 1.
                val index = ((matches.countTrailingZeroBits() shr 3) + probeOffset) and capacity
                if (map.keys[index] == element) {
                    map.removeValueAt(index)
                    return true
                }
                // Clears the lowest match so the next candidate in the group is tried.
                matches = matches and (matches - 1L)
            }
            // An empty slot in the group ends the probe
            if (group and (group.inv() shl 6) and -0x7f7f7f7f7f7f7f80L != 0L) {
                return false
            }
            // The step grows by 8 on each round, so offsets run start, +8, +24, +48 and so on,
            // each wrapped by the capacity mask.
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and capacity
        }
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * Each full slot costs one elements.contains call, so a List argument makes this quadratic
     * while a Set keeps it linear.
     */
    override fun removeAll(elements: Collection<Any?>): Boolean {
        var modified = false
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Groups without any full slot are skipped
            if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The last group holds fewer slots
                val slotCount = 8 - (i - lastIndex).inv().ushr(31)
                for (j in 0 until slotCount) {
                    // A cleared high bit marks a full slot
                    if (slot and 0xFFL < 0x80L) {
                        // A group index times 8 plus the byte position is the slot index into
                        // keys.
                        val index = (i shl 3) + j
                        if (elements.contains(map.keys[index])) {
                            map.removeValueAt(index)
                            modified = true
                        }
                    }
                    slot = slot shr 8
                }
                // Only the last group is shorter, so finishing it ends the scan.
                if (slotCount != 8) {
                    return modified
                }
            }
        }
        return modified
    }

    /**
     * Same metadata walk as removeAll, but it removes the keys that are absent from elements.
     */
    override fun retainAll(elements: Collection<Any?>): Boolean {
        var modified = false
        val metadata = map.metadata
        val lastIndex = metadata.size - 2
        for (i in 0..lastIndex) {
            var slot = metadata[i]
            // Groups without any full slot are skipped
            if (slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                // The last group holds fewer slots
                val slotCount = 8 - (i - lastIndex).inv().ushr(31)
                for (j in 0 until slotCount) {
                    // A cleared high bit marks a full slot
                    if (slot and 0xFFL < 0x80L) {
                        val index = (i shl 3) + j
                        // If elements is empty, every key is removed.
                        if (!elements.contains(map.keys[index])) {
                            map.removeValueAt(index)
                            modified = true
                        }
                    }
                    slot = slot shr 8
                }
                if (slotCount != 8) {
                    return modified
                }
            }
        }
        return modified
    }

    override fun clear() {
        map.clear()
    }
}
