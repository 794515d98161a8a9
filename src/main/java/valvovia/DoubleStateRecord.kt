/*
 * Holds one Double per snapshot for Compose's snapshot state. create copies the current value into
 * a new record for a snapshot id. assign copies the value from another record, which must be a
 * DoubleStateRecord or the cast throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.snapshots.StateRecord

/**
 * Double [StateRecord] that can be used to store double in [androidx.compose.runtime.MutableState].
 */
internal class DoubleStateRecord(var value: Double, snapshotId: Long) : StateRecord(snapshotId) {

    override fun assign(value: StateRecord) {
        this.value = (value as DoubleStateRecord).value
    }

    override fun create(): StateRecord {
        return create(snapshotId)
    }

    override fun create(snapshotId: Long): StateRecord {
        return DoubleStateRecord(value, snapshotId)
    }
}
