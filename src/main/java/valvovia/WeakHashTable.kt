package valvovia

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray

import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.debug.internal.HashedWeakRef
import kotlinx.coroutines.debug.internal.REHASH
import kotlinx.coroutines.debug.internal.mark

/**
 * Open-addressing table with parallel refs and values arrays of the same capacity. index() covers
 * every slot only when capacity is a power of two.
 */
class WeakHashTable(
    @JvmField val weakMap: ConcurrentWeakMap<Any, *>,
    @JvmField val capacity: Int
) {
    /**
     * With capacity 16, numberOfLeadingZeros is 27, so shift is 28. The top 4 bits of the product
     * remain, giving indexes 0..15.
     */
    @JvmField val shift = Integer.numberOfLeadingZeros(capacity) + 1
    /**
     * Example: capacity 16 allows 2 * 16 / 3 = 10 claimed slots before putEntry asks for a rehash.
     */
    @JvmField val threshold = 2 * capacity / 3

    @JvmField val refs = AtomicReferenceArray<HashedWeakRef<*>?>(capacity)
    @JvmField val values = AtomicReferenceArray<Any?>(capacity)

    @Volatile private var `load$volatile` = 0

    fun putEntry(key: Any, value: Any?, ref: HashedWeakRef<*>?): Any? {
        var index = index(key.hashCode())
        var usedSlot = false
        var insertingRef = ref
        while (true) {
            val oldRef = refs[index]
            val oldKey = oldRef?.get()
            when {
                oldRef == null -> { // slot empty
                    if (value == null) return null // removing missing entry, nothing to do
                    // The load is reserved once per call, so losing the CAS below and probing on
                    // does not count the same insert twice.
                    if (!usedSlot) {
                        // reserve a slot by increasing the load, unless the threshold is reached
                        while (true) {
                            val load = loadUpdater.get(this)
                            // The caller must grow the table and retry, because this table takes
                            // no more new keys.
                            if (load >= threshold) return REHASH // will rehash
                            if (loadUpdater.compareAndSet(this, load, load + 1)) break
                        }
                        usedSlot = true
                    }
                    // try claim for insertion by replacing null with it
                    if (insertingRef == null) insertingRef = HashedWeakRef(key, weakMap.weakRefQueue)
                    if (refs.compareAndSet(index, null, insertingRef)) break // claimed, now write the value
                }
                key == oldKey -> {
                    // found existing entry
                    if (usedSlot) loadUpdater.decrementAndGet(this)
                    break // write the value
                }
                else -> {
                    // clean up an entry whose key was reclaimed
                    if (oldKey == null) removeAt(index)
                    // linear probing with wrap-around
                    if (index == 0) index = capacity // miss at 0, try last bucket
                    index--
                }
            }
        }
        // write the corresponding value to existing or claimed ref
        return updateValue(index, value)
    }

    private fun updateValue(index: Int, value: Any?): Any? {
        while (true) {
            val oldValue = values[index]
            // A marked slot is being copied by grow(), and a write here would be lost in the new
            // table.
            if (oldValue is MarkedValue) return REHASH // marked during rehash, will work on the new table
            if (values.compareAndSet(index, oldValue, value)) return oldValue
        }
    }

    fun removeAt(index: Int) {
        while (true) {
            val value = values[index]
            if (value == null || value is MarkedValue) return // nothing to do, already null or marked
            if (values.compareAndSet(index, value, null)) {
                weakMap.decrementSize()
                return
            }
        }
    }

    fun grow(): WeakHashTable {
        while (true) {
            val growingTable =
                WeakHashTable(weakMap, Integer.highestOneBit(weakMap.size.coerceAtLeast(4)) * 4)
            var allMoved: Boolean = true
            for (i in 0 until capacity) {
                val ref = refs[i]
                val key = ref?.get()
                // This runs before marking, because removeAt ignores marked values.
                if (ref != null && key == null) removeAt(i)
                // mark the value so that concurrent writers move on to the new table
                var value: Any?
                while (true) {
                    value = values[i]
                    if (value is MarkedValue) {
                        value = value.value
                        break
                    }
                    // Once marked, updateValue and removeAt both stop touching this slot.
                    if (values.compareAndSet(i, value, value.mark())) break
                }
                if (key == null || value == null) continue
                // If the new table fills during the copy, the whole copy restarts with a fresh
                // table. Slots already marked are read back through value.value.
                if (growingTable.putEntry(key, value, ref) === REHASH) { // failed to put, try again
                    allMoved = false
                    break
                }
            }
            if (allMoved) return growingTable
        }
    }

    private fun index(hashCode: Int): Int {
        // Fibonacci hashing: keep the top bits of the product
        return (hashCode * magic) ushr shift
    }

    companion object {
        @JvmField
        val loadUpdater: AtomicIntegerFieldUpdater<WeakHashTable> = AtomicIntegerFieldUpdater.newUpdater(
            WeakHashTable::class.java, "load\$volatile"
        )

        private const val magic = -0x61c88647 // golden ratio
    }
}
