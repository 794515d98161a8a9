/*
 * Keeps the suspended state of startTrackingTable, including the pooled connection, the table
 * names with a loop index and count, and the current table id, so the call can continue after each
 * suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.room.PooledConnection
import androidx.room.TriggerBasedInvalidationTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of TriggerBasedInvalidationTracker.startTrackingTable.
class TrackingTableContinuation(val tracker: TriggerBasedInvalidationTracker, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var connection: PooledConnection? = null
    var savedTracker: TriggerBasedInvalidationTracker? = null
    var name: String? = null
    var names: Array<out String>? = null
    var tableId = 0
    var index = 0
    var count = 0
    var result: Any? = null
    var label = 0
    /**
     * The sign bit set in label flags a resume, so startTrackingTable continues from these saved
     * fields rather than starting over.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? { this.result = result.value; label = label or Int.MIN_VALUE
        return TriggerBasedInvalidationTracker.`_access$startTrackingTable`(tracker, null, 0, this) }
}
