/*
 * Holds the paused state of Room's performSuspending: the database, the block, the read-only and
 * transaction flags, the result and the step label. invokeSuspend saves the result, sets the top
 * bit of label and calls performSuspending again with null, false, false, null and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PerformSuspendingContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    @JvmField
    var label: Int = 0

    @JvmField
    var database: RoomDatabase? = null

    @JvmField
    var block: Function1<*, *>? = null

    @JvmField
    var isReadOnly: Boolean = false

    @JvmField
    var inTransaction: Boolean = false

    @JvmField
    var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes its state machine
        val perform: suspend (RoomDatabase, Boolean, Boolean, Nothing) -> Any? = ::performSuspending
        // Casting to a plain function type exposes the form that takes the continuation last, so
        // the call may return a suspension marker instead of suspending.
        @Suppress("UNCHECKED_CAST")
        val performDirect = perform as (RoomDatabase?, Boolean, Boolean, Any?, Continuation<Any?>) -> Any?
        return performDirect(null, false, false, null, this)
    }
}
