/*
 * Creates and versions the SQLite file named after the app package, which holds the account and
 * token tables. onCreate builds both tables, and onUpgrade runs each registered migration between
 * the old and new versions. onDowngrade drops and rebuilds everything, and GidDbAccountStorage
 * also calls it to recover from failed queries.
 */
package ru.ralveto.sdk.datalayer

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class GidDbHelper(context: Context) : SQLiteOpenHelper(
    context,
    "${context.packageName}.db",
    null,
    DATABASE_VERSION
) {

    /**
     * Keyed by the version being reached. Upgrading from 1 to 4 runs steps 2, 3 and 4: step 2
     * rebuilds the token table and loses its rows, while steps 3 and 4 change nothing.
     */
    private val migrationMap: Map<Int, DbMigration> = mapOf(

        2 to object : DbMigration {
            override fun migrate(db: SQLiteDatabase) {
                db.apply {
                    execSQL(SQL_DELETE_TOKEN_TABLE)
                    execSQL(SQL_CREATE_TOKEN_TABLE)
                }
            }
        },

        3 to object : DbMigration {
            override fun migrate(db: SQLiteDatabase) {

            }
        },

        4 to object : DbMigration {
            override fun migrate(db: SQLiteDatabase) {

            }
        },

        )

    override fun onCreate(db: SQLiteDatabase) {
        db.apply {
            execSQL(SQL_CREATE_ACCOUNT_TABLE)
            execSQL(SQL_CREATE_TOKEN_TABLE)
        }
    }

    /**
     * The version arguments are ignored. Both tables are dropped, losing all data, and then
     * recreated with the current schema.
     */
    override fun onDowngrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.apply {
            execSQL(SQL_DELETE_ACCOUNT_TABLE)
            execSQL(SQL_DELETE_TOKEN_TABLE)
        }
        this.onCreate(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Apply every registered migration step after the old version up to the new one
        (oldVersion + 1..newVersion).forEach { version ->
            this.migrationMap[version]?.migrate(db)
        }
    }

    interface DbMigration {
        fun migrate(db: SQLiteDatabase)
    }

    companion object {

        const val DATABASE_VERSION = 4

        private const val SQL_CREATE_ACCOUNT_TABLE =
            "CREATE TABLE account (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "account_name TEXT NOT NULL)"

        /**
         * Each token row links to an account row through account_id, and token may be null.
         */
        private const val SQL_CREATE_TOKEN_TABLE =
            "CREATE TABLE token (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "account_id INTEGER NOT NULL," +
                    "token TEXT," +
                    "FOREIGN KEY(account_id) REFERENCES account(_id)" +
                    ")"

        private const val SQL_DELETE_ACCOUNT_TABLE =
            "DROP TABLE IF EXISTS account"

        private const val SQL_DELETE_TOKEN_TABLE =
            "DROP TABLE IF EXISTS token"

    }

}
