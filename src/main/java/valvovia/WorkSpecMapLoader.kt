/*
 * Passes the connection and map to one of two DAO methods: a for mode 0, b for any other mode.
 */
package valvovia

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.WorkSpecDao_Impl

class WorkSpecMapLoader(
    private val dao: WorkSpecDao_Impl,
    private val connection: SQLiteConnection,
    private val mode: Int,
) : (ArrayMap<Any?, Any?>) -> Unit {
    
    override fun invoke(map: ArrayMap<Any?, Any?>) {
        when (mode) {
            0 -> dao.a(connection, map)
            else -> dao.b(connection, map)
        }
    }
}
