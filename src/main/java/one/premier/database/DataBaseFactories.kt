package one.premier.database

import android.content.Context
import androidx.room.Room
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.driver.SupportSQLiteDriver
import one.premier.database.downloads.migration.MigrationVer1ToVer2

/**
 * Gap functions for [dataBaseModule].
 *
 * The app's database lives in the file "application-database"; renaming it starts an empty
 * database. The 1-to-2 migration must stay registered, or opening an older file fails.
 */
internal fun createDatabase(context: Context): AppDataBase =
    Room.databaseBuilder(context, AppDataBase::class.java, "application-database")
        .addMigrations(MigrationVer1ToVer2())
        .build()

/**
 * The same database as an [SQLiteDriver], over the open helper of the [AppDataBase] instance.
 */
internal fun providePremierDatabase(database: AppDataBase): SQLiteDriver =
    SupportSQLiteDriver(database.openHelper)
