/*
 * Owns the SQLite file with one table of finished downloads keyed by URL, and gives the repository
 * thin delete, insert and single-column query helpers. Any version change, up or down, drops and
 * recreates the table, so stored rows do not survive it.
 */
package tech.galvatix.player.internal.feature.downloading.other.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class DownloadDbHelper(context: Context) :
    SQLiteOpenHelper(
        context, "UmaDownloadPlayer.db", null,
        10
    ) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "create table $DOWNLOADED_CONTENT($URL text primary key, $ID text, $TITLE text, " +
                    "$FILE_PATH text, $SERVICE_TYPE integer, $START_TIME integer, $LAST_UPDATE_TIME integer);"
        )
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Sending a downgrade to onUpgrade stops it from failing with the default exception.
        onUpgrade(db, oldVersion, newVersion)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("drop table if exists $DOWNLOADED_CONTENT;")
        onCreate(db)
    }

    fun deleteDownloads(): Int {
        // A where clause of "1" deletes every row and still returns how many were removed.
        return writableDatabase.delete("DOWNLOADED_CONTENT", "1", null)
    }

    fun insert(table: String, values: ContentValues): Long {
        return writableDatabase.insert(table, null, values)
    }

    fun read(table: String, columns: Array<String>? = null, where: String? = null, whereArg: String? = null): Cursor {
        // where names one column and becomes "COLUMN = ?" bound to whereArg; with no where, every
        // row is returned.
        return readableDatabase.query(table, columns, where?.plus(" = ?"), whereArg?.let { arrayOf(it) }, null, null, null)
    }

    companion object {
        const val DOWNLOADED_CONTENT = "DOWNLOADED_CONTENT"
        const val URL = "URL"
        const val ID = "ID"
        const val TITLE = "TITLE"
        const val FILE_PATH = "FILE_PATH"
        const val SERVICE_TYPE = "SERVICE_TYPE"
        const val START_TIME = "START_TIME"
        const val LAST_UPDATE_TIME = "LAST_UPDATE_TIME"
    }
}
