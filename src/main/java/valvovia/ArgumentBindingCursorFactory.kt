package valvovia

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram
import androidx.sqlite.driver.a_2

/**
 * Binds the arguments to the query before the cursor is created: mode 0 binds the typed values
 * of an [a_2] statement, any other mode lets a [SupportSQLiteQuery] bind them.
 */
class ArgumentBindingCursorFactory(
    val argument: Any?,
    val mode: Int,
) : SQLiteDatabase.CursorFactory {
  public override fun newCursor(database: SQLiteDatabase?, driver: SQLiteCursorDriver?, name: String?, query: SQLiteQuery?): Cursor {
    when (mode) {
      0 -> {
        val statement = argument as a_2
        query!!
        // Slot 0 of the arrays is never read; positions 1 to length minus one are bound.
        val length = statement.e.size
        // Binding indices start at 1.
        for (i in 1 until length) {
          // Type codes: 1 long, 2 double, 3 string, 4 blob, 5 null; any other code leaves that
          // position unbound.
          when (statement.e[i]) {
            1 -> query.bindLong(i, statement.f[i])
            2 -> query.bindDouble(i, statement.g[i])
            3 -> query.bindString(i, statement.h[i])
            4 -> query.bindBlob(i, statement.i[i])
            5 -> query.bindNull(i)
          }
        }
        return SQLiteCursor(driver, name, query)
      }
      else -> {
        val supportQuery = argument as SupportSQLiteQuery
        query!!
        // The wrapper lets the support query bind straight into the framework query.
        supportQuery.bindTo(FrameworkSQLiteProgram(query))
        return SQLiteCursor(driver, name, query)
      }
    }
  }
}
