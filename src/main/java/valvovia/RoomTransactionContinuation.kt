/*
 * Resumes a suspended call into b_2. When invoked, it stores the incoming result, sets the top bit
 * of stateFlags, and calls owner.a again with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.database.sqlite.SQLiteDatabase
import androidx.room.coroutines.b_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

private class RoomTransactionContinuation : ContinuationImpl {

    private val owner: b_2

    constructor(owner: b_2, continuation: Continuation<Any?>?) : super(continuation) {
        this.owner = owner
    }

    private var arg1: b_2? = null
    private var arg2: SQLiteDatabase? = null
    private var result: Result<Any?>? = null
    private var stateFlags = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Integer.MIN_VALUE turns on only the sign bit and leaves the lower bits as they
        // were.
        this.stateFlags = stateFlags or Integer.MIN_VALUE
        return owner.a(
            null,
            null,
            this
        )
    }
}
