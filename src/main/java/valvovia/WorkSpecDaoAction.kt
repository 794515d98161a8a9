/*
 * Binds a WorkSpec and a kind code into a function over an SQLite connection that runs one of two
 * DAO calls when invoked.
 */
package valvovia

import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.model.WorkSpecDao_Impl

internal class WorkSpecDaoAction(
    private val dao: WorkSpecDao_Impl,
    private val workSpec: WorkSpec,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            // Only kind 0 takes this branch; every other value falls through to the else branch.
            0 -> dao.c.handle(connection, workSpec)
            else -> dao.b.insert(connection, workSpec)
        }
    }
}
