/*
 * Resumes tracker.stopTrackingTable by calling it again with null, 0 and itself. It returns that
 * call's value as is, COROUTINE_SUSPENDED included, without wrapping it in Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.room.PooledConnection
import androidx.room.TriggerBasedInvalidationTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TrackingTableContinuation2(
    @JvmField val tracker: TriggerBasedInvalidationTracker,
    completion: Continuation<*>?,
) : ContinuationImpl(completion as Continuation<Any?>?) {
    @JvmField var label = 0
    @JvmField var result: Any? =null

    /**
     * invokeSuspend never writes these five fields; they start as null or 0 and keep whatever was
     * last stored in them while this object is passed to stopTrackingTable.
     */
    @JvmField var connection: PooledConnection? = null
    @JvmField var tableName: String? = null
    @JvmField var tableNames: Array<String>? = null
    @JvmField var tableIndex: Int = 0
    @JvmField var tableCount: Int = 0

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0.value
        label = label or Int.MIN_VALUE
        return tracker.stopTrackingTable(null, 0, this as Continuation<Any?>)
    }
}
