@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.collection.`MutableEntries$iterator$1`
import androidx.collection.`MutableSetWrapper$iterator$1`
import androidx.collection.ScatterMap
import androidx.collection.ScatterSet
import kotlin.sequences.SequenceScope

// Yields an entry for every occupied slot of the map, recording the slot index in the iterator.
internal suspend fun SequenceScope<ArrayMapEntry<Any?, Any?>>.yieldMapEntries(
    map: ScatterMap<Any?, Any?>,
    itr: `MutableEntries$iterator$1`
) {
    // Stops as soon as metadata has fewer than two words, so an empty metadata array yields
    // nothing.
    val map2 = map
    val cntrl = map2.metadata
    val len = cntrl.size - 2
    if (len < 0) return
    var slot = 0
    while (true) {
        var w = cntrl[slot]
        val intersectionMask =
            ((w.inv() shl 7) and w and -9187201950435737472L)
        // When the masked word equals the constant, the whole group of 8 slots is skipped without
        // checking each byte.
        if (intersectionMask != -9187201950435737472L) {
            // The final group is scanned for 7 slots instead of 8
            val lim = 8 - ((slot - len).inv() ushr 31)
            for (j in 0 until lim) {
                // A slot holds an entry only when its byte's top bit is clear.
                if ((w and 0xFFL) < 128L) {
                    // Slot index is group times 8 plus byte position, e.g. group 1, byte 3 gives
                    // 11; it is set before yield so it names the entry handed out.
                    itr.current = (slot shl 3) + j
                    yield(
                        ArrayMapEntry(
                            map2.keys,
                            map2.values,
                            itr.current
                        )
                    )
                }

                w = w shr 8
            }
            // A short group can only be the final one, so iteration ends here.
            if (lim != 8) return
        }

        if (slot == len) return
        slot++

    }
}

// Yields every element stored in an occupied slot of the set, recording the slot index in the iterator.
internal suspend fun SequenceScope<Any?>.yieldSetElements(
    set: ScatterSet<Any?>,
    itr: `MutableSetWrapper$iterator$1`
) {
    val set2 = set
    val cntrl = set2.metadata
    val len = cntrl.size - 2
    if (len < 0) return
    var slot = 0
    while (true) {
        var w = cntrl[slot]
        val intersectionMask =
            ((w.inv() shl 7) and w and -9187201950435737472L)
        if (intersectionMask != -9187201950435737472L) {
            // The final group is scanned for 7 slots instead of 8
            val lim = 8 - ((slot - len).inv() ushr 31)
            for (j in 0 until lim) {
                if ((w and 0xFFL) < 128L) {
                    val index = (slot shl 3) + j
                    itr.current = index
                    yield(set2.elements[index])
                }

                w = w shr 8
            }
            if (lim != 8) return
        }

        if (slot == len) return
        slot++

    }
}
