/*
 * Creates and opens the SQLite database that stores one row per downloaded content, with small
 * insert, query and delete-all helpers on it.
 */
package tech.galvatix.player.downloader.other.data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

internal class DownloadDbHelper(context: Context) : SQLiteOpenHelper(context, "UmaDownloadPlayer.db", null, 10) {

    companion object {
        const val DOWNLOADED_CONTENT = "DOWNLOADED_CONTENT"
        const val URL = "URL"
        const val ID = "ID"
        const val TITLE = "TITLE"
        const val FILE_PATH = "FILE_PATH"
        const val SERVICE_TYPE = "SERVICE_TYPE"
        const val LAST_UPDATE_TIME = "LAST_UPDATE_TIME"
        const val START_TIME = "START_TIME"
    }

    /**
     * Any version change, up or down, drops the table and recreates it empty, so all stored
     * records are lost.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("drop table if exists $DOWNLOADED_CONTENT;")
        onCreate(db)
    }

    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        onUpgrade(db, oldVersion, newVersion)
    }

    override fun onCreate(db: SQLiteDatabase) {
        // URL is the primary key, so a second insert for the same URL fails and insert returns -1.
        db.execSQL("create table $DOWNLOADED_CONTENT($URL text primary key, $ID text, $TITLE text, $FILE_PATH text, $SERVICE_TYPE integer, $START_TIME integer, $LAST_UPDATE_TIME integer);")
    }

    /**
     * The where clause "1" matches every row and makes delete return the number of rows removed.
     */
    fun deleteDownloads() = this.writableDatabase.delete(DOWNLOADED_CONTENT, "1", null)

    fun insert(table: String, values: ContentValues): Long = this.writableDatabase.insert(table, null, values)

    /**
     * where names one column and becomes "column = ?", with whereArg as its only argument. With
     * both null, every row is returned.
     */
    fun read(
        table: String,
        columns: Array<String>? = null,
        where: String? = null,
        whereArg: String? = null
    ): Cursor = this.readableDatabase.query(
        table,
        columns,
        where?.let { "$it = ?" },
        whereArg?.let { arrayOf(it) },
        null,
        null,
        null
    )
}
