/*
 * Adapts a callback to a one-argument function whose behaviour depends on kind. Kinds 0 and 1 both
 * pass the ViewBinding stored on a view to the callback. Any other kind builds a snapshot from a
 * set of invalid ids and records it as open.
 */
package valvovia

import android.view.View

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.viewbinding.ViewBinding

class SnapshotFunction(
    val callback: Function1<Any?, Any?>,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The view must carry a ViewBinding under this tag id, or the cast below throws.
                val tag = (p1 as View).getTag(androidx.compose.ui.viewbinding.R.id.binding_reference)
                callback(tag as ViewBinding)
                return Unit
            }

            1 -> {
                val tag = (p1 as View).getTag(androidx.compose.ui.viewbinding.R.id.binding_reference)
                callback(tag as ViewBinding)
                return Unit
            }

            else -> {
                val invalid = p1 as SnapshotIdSet
                SnapshotKt.a
                val snapshot = callback(invalid) as Snapshot
                // Register the new snapshot as open.
                synchronized(SnapshotKt.getLock()) {
                    SnapshotKt.openSnapshots = SnapshotKt.openSnapshots
                        .set(snapshot.snapshotId)
                }
                return snapshot
            }
        }
    }
}
