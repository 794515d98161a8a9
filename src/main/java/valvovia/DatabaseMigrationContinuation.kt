/*
 * Holds the state of a suspended DatabaseMigrator.migrate call, with slots for the migrator and
 * the database. On resume it records the result in value, flags the label and calls migrate again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package valvovia

import androidx.sqlite.db.SupportSQLiteDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DatabaseMigrationContinuation(
    val owner: DatabaseMigrator,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var label: Int = 0
    var value: Result<Any?> = Result.success(null)
    var migrator: DatabaseMigrator? = null
    var database: SupportSQLiteDatabase? = null
    
    /**
     * The nulls fill migrate's two ordinary parameters. The returned value, which may be
     * COROUTINE_SUSPENDED, goes back to ContinuationImpl.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.value = result
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function with this continuation so it resumes from the saved label
        val resume = DatabaseMigrator::migrate as (DatabaseMigrator, Any?, Any?, Continuation<Any?>) -> Any?
        return resume(owner, null, null, this)
    }
}
