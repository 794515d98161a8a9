package valvovia

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the value of [block], then emits it again whenever an applied snapshot changes a state
 * object that [block] read and the recomputed value differs from the last one emitted.
 */
suspend fun FlowCollector<Any?>.SnapshotChangeCollector(block: () -> Any?) {
    val readerSet = MutableScatterSet<Any>()
    // Unlimited capacity lets the apply callback use the non-suspending trySend without dropping
    // any change set.
    val subChannel = Channel<Set<Any>>(Channel.UNLIMITED)
    val collect = {
        val readerObserver = { value: Any ->
            readerSet.add(value)
            Unit
        }
        val currentCollectorSnapshot = Snapshot.takeSnapshot(readerObserver)
        try {
            currentCollectorSnapshot.enter(block)
        } finally {
            currentCollectorSnapshot.dispose()
        }
    }
    // Registered before the first read, so changes applied while the initial value is computed are
    // still queued.
    val collectObserver = Snapshot.registerApplyObserver { applied: Set<Any>, _: Snapshot ->
        subChannel.trySend(applied)
        Unit
    }
    try {
        var cache = collect()
        emit(cache)
        while (true) {
            var changed = false
            var changes: Set<Any>? = subChannel.receive()
            // Drain every pending change set before deciding whether to recompute
            while (changes != null) {
                val current = changes
                // Once a match is found the rest are not inspected, but draining continues so
                // stale sets don't trigger another run.
                if (!changed && readerSet.any { current.contains(it) }) {
                    changed = true
                }
                changes = subChannel.tryReceive().getOrNull()
            }
            if (changed) {
                // Cleared before recomputing, so only state read by the latest run counts as a
                // dependency.
                readerSet.clear()
                val newValue = collect()
                if (newValue != cache) {
                    emit(newValue)
                    cache = newValue
                }
            }
        }
    } finally {
        // Runs on cancellation too, so no change sets are queued after the collector stops.
        collectObserver.dispose()
    }
}
