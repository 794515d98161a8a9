/*
 * Keeps a local SQLite database, version 1, with two tables keyed by an integer date: one holds
 * dates alone, the other holds a non-null count for each date. SQLiteOpenHelper runs onCreate the
 * first time the file is opened.
 */
package ru.welsavia.channelone.tv1player.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

const val TABLE_ACTIVE_DATES = "active_dates"
const val TABLE_ADS_WATCHED = "ads_watched"
const val COL_DATE = "date"
const val COL_COUNT = "count"

class FrequencyDbHelper(context: Context) :
    SQLiteOpenHelper(context, "ad_frequency.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase?) {
        // INTEGER PRIMARY KEY makes the date the row id, so a plain insert of a date already
        // stored fails.
        db?.execSQL(
            """
            CREATE TABLE $TABLE_ACTIVE_DATES (
                $COL_DATE INTEGER PRIMARY KEY
            )
        """.trimIndent()
        )

        db?.execSQL(
            """
            CREATE TABLE $TABLE_ADS_WATCHED (
                $COL_DATE INTEGER PRIMARY KEY,
                $COL_COUNT INTEGER NOT NULL
            )
        """.trimIndent()
        )
    }
    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        if (oldVersion < 1) {
            db?.execSQL("DROP TABLE IF EXISTS $TABLE_ACTIVE_DATES")
            db?.execSQL("DROP TABLE IF EXISTS $TABLE_ADS_WATCHED")
            onCreate(db)
        }
    }
}
