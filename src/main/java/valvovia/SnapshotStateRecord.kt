/*
 * Snapshot record holding one untyped value. create makes a new record copying the current value,
 * and assign copies another record's value into this one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.runtime.snapshots.SnapshotId
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.currentSnapshot

class SnapshotStateRecord(
    snapshotId: SnapshotId,
    var value: Any?
) : StateRecord(snapshotId) {

    override fun assign(value: StateRecord) {
        // Assigning a record of any other type throws ClassCastException.
        this.value = (value as SnapshotStateRecord).value
    }

    /**
     * Without an explicit id, the copy takes the current snapshot's id.
     */
    override fun create(): StateRecord =
        create(currentSnapshot().snapshotId)

    // The copy takes the snapshot id passed in.
    override fun create(snapshotId: SnapshotId): StateRecord =
        SnapshotStateRecord(snapshotId, value)
}
