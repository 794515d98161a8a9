/*
 * Adapts an Android Cursor to the SqlCursor interface. Each typed getter first checks isNull and
 * returns null for SQL NULL; otherwise it reads the column with the matching Cursor method. next()
 * advances the cursor and wraps the outcome in an already available QueryResult. The constructor
 * can also resize the cursor window.
 */
package valvovia

import android.database.AbstractWindowedCursor
import android.database.Cursor
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

class AndroidSqlCursor(@JvmField val cursor: Cursor, windowSize: Long?) : SqlCursor {

    init {
        // The window is resized only when a size is given and the cursor is windowed; any other
        // cursor keeps its default window.
        if (windowSize != null && cursor is AbstractWindowedCursor) {
            with(CursorWindowHelper) { cursor.setWindow(windowSize) }
        }
    }

    override fun getBoolean(index: Int): Boolean? {
        if (cursor.isNull(index)) {
            return null
        }
        // Only exactly 1 counts as true, so stored values 0, 2 or -1 all read as false.
        return cursor.getLong(index) == 1L
    }

    override fun getBytes(index: Int): ByteArray? {
        if (cursor.isNull(index)) {
            return null
        }
        return cursor.getBlob(index)
    }

    override fun getDouble(index: Int): Double? {
        if (cursor.isNull(index)) {
            return null
        }
        return cursor.getDouble(index)
    }

    override fun getLong(index: Int): Long? {
        if (cursor.isNull(index)) {
            return null
        }
        return cursor.getLong(index)
    }

    override fun getString(index: Int): String? {
        if (cursor.isNull(index)) {
            return null
        }
        return cursor.getString(index)
    }

    override fun next(): QueryResult<Boolean> {
        // moveToNext returns false once past the last row, which ends iteration; the value is
        // returned directly, not deferred.
        return QueryResult.Value(cursor.moveToNext())
    }
}
