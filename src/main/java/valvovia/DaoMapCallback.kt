package valvovia

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.RawWorkInfoDao_Impl

/** Passes the connection and the map to one of the DAO's two map handlers, chosen by [mode]. */
class DaoMapCallback2(
    private val dao: RawWorkInfoDao_Impl,
    private val connection: SQLiteConnection,
    private val mode: Int
) : Function1<ArrayMap<*, *>, Unit> {

    override fun invoke(map: ArrayMap<*, *>) {
        when (mode) {
            // Mode 0 selects a; any other value, including negatives, selects b.
            0 -> dao.a(connection, map)
            else -> dao.b(connection, map)
        }
    }

}
