/*
 * Writes one time value for one workspec id through a caller-supplied connection. Kind 0 uses
 * PacketCacheQueries.bindLastTry, and other kinds use a single-column UPDATE on a
 * SQLiteConnection.
 */
package valvovia

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import app.cash.sqldelight.db.SqlPreparedStatement
import com.misavel.prevention.PacketCacheQueries

internal class WorkSpecUpdater(
    private val kind: Int,
    private val timeValue: Long,
    private val workSpecId: String
) : (Any?) -> Any? {
    /**
     * connection is untyped: kind 0 needs an SqlPreparedStatement and every other kind a
     * SQLiteConnection, or the cast throws.
     */
    override fun invoke(connection: Any?): Any? {
        when (kind) {
        0 -> return PacketCacheQueries.bindLastTry(
            this.timeValue,
            this.workSpecId,
            (connection as SqlPreparedStatement)
        )
        1 -> {
            val statement = (connection as SQLiteConnection).prepare(
                "UPDATE workspec SET next_schedule_time_override=? WHERE id=?"
            )
            try {
                // Parameter indexes are 1-based: 1 takes the time value and 2 takes the id.
                statement.bindLong(1, this.timeValue)
                statement.bindText(2, this.workSpecId)
                // One step runs the UPDATE; an id with no matching row changes nothing and raises
                // no error.
                statement.step()
                return Unit
            } finally {
                // Closing in finally releases the statement even when binding or stepping throws.
                statement.close()
            }
        }
        2 -> {
            val statement = (connection as SQLiteConnection).prepare(
                "UPDATE workspec SET schedule_requested_at=? WHERE id=?"
            )
            try {
                statement.bindLong(1, this.timeValue)
                statement.bindText(2, this.workSpecId)
                statement.step()
                // Only this kind returns a count, the rows changed by the UPDATE, such as 0 when
                // no row has the id.
                return getTotalChangedRows(connection)
            } finally {
                statement.close()
            }
        }
        else -> {
            val statement = (connection as SQLiteConnection).prepare(
                "UPDATE workspec SET last_enqueue_time=? WHERE id=?"
            )
            try {
                statement.bindLong(1, this.timeValue)
                statement.bindText(2, this.workSpecId)
                statement.step()
                return Unit
            } finally {
                statement.close()
            }
        }
        }
    }
}
