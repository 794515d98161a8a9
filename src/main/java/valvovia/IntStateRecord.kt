/*
 * Holds one Int per snapshot for Compose snapshot state: create copies the current value into a
 * new record, and assign copies in another record's value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.currentSnapshot

internal class IntStateRecord(snapshotId: Long, value: Int) : StateRecord(snapshotId) {
    var value: Int = value
        internal set

    override fun create(): StateRecord =
        create(currentSnapshot().snapshotId)

    override fun create(snapshotId: Long): StateRecord =
        IntStateRecord(snapshotId, value)

    override fun assign(record: StateRecord) {
        // Any record passed in must be an IntStateRecord, or the cast throws.
        value = (record as IntStateRecord).value
    }
}
