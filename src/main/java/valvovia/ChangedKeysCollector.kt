/*
 * Keeps the last counter array in a shared reference and compares each new array with it slot by
 * slot. It finds each key's slot through the parallel indices array and emits only the keys whose
 * slot changed. The reference is updated after every value, including the first.
 */
package valvovia

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the keys whose counters changed since the previous value.
 * The first value emits all keys only when [emitOnInitial] is set.
 */
class ChangedKeysCollector(
    private val state: Ref.ObjectRef<IntArray?>,
    private val emitOnInitial: Boolean,
    private val downstream: FlowCollector<Set<String>>,
    private val keys: Array<String>,
    private val indices: IntArray
) : FlowCollector<IntArray> {
    suspend fun emitChanged(counters: IntArray) {
        val element = state.element
        if (element == null) {
            if (this.emitOnInitial) {
                downstream.emit(this.keys.toSet())
            }
        } else {
            val changedKeys = ArrayList<String>()
            for ((index, item) in this.keys.withIndex()) {
                // Re-reads the shared reference on each key; the outer null check means it is set
                // here.
                val prevCounters = state.element ?: throw IllegalStateException("Required value was null.")
                val sharedIndex = this.indices[index]
                // Example: keys ["a","b"], indices [0,2], previous [1,5,3], new [1,9,4]: "a"
                // compares slot 0 (1 vs 1), "b" compares slot 2 (3 vs 4), so only {"b"} is
                // emitted; slot 1 changed but no key maps to it.
                if (prevCounters[sharedIndex] != counters[sharedIndex]) {
                    changedKeys.add(item)
                }
            }
            // A value with no changed keys emits nothing, so downstream only sees non-empty sets.
            if (changedKeys.isNotEmpty()) {
                downstream.emit(changedKeys.toSet())
            }
        }
        // The array is stored as received, and it becomes the baseline for the next comparison
        // even when nothing was emitted.
        state.element = counters
    }

    override suspend fun emit(value: IntArray) {
        emitChanged(value)
    }
}
