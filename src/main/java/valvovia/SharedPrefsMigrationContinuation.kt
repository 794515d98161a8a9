/*
 * Carries a suspended shouldMigrate call: the resumed outcome and the state number are stored in
 * fields, then the call is repeated on the same migration with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.datastore.migrations.SharedPreferencesMigration
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of SharedPreferencesMigration.shouldMigrate; resuming re-enters it with this continuation.
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
internal class SharedPrefsMigrationContinuation(
    @JvmField val migration: SharedPreferencesMigration<Any?>,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField var currentMigration: SharedPreferencesMigration<Any?>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks a resumed entry while the lower bits keep the stored state.
        this.label = this.label or Int.MIN_VALUE
        return (migration::shouldMigrate as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
