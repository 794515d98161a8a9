/*
 * Defines the SQLite schema, at version 2, for a SQLDelight database with four tables, and exposes
 * the generated queries over the same driver. A fresh database gets every table through create.
 * Upgrades go through migrate, which runs table creation and caller callbacks in version order.
 * Every statement is CREATE TABLE IF NOT EXISTS, so running creation again on an existing database
 * leaves its tables and data as they are.
 */
package com.misavel.prevention

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

public class AppDatabase(
  driver: SqlDriver,
) : TransacterImpl(driver), EventDatabase {
  /**
   * Built on the same driver as the transacter, which lets these queries take part in transactions
   * started on this object.
   */
  public override val queries: PacketCacheQueries = PacketCacheQueries(driver)

  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // Raising this number also needs a matching branch in createTablesForUpgrade, or upgrades to
    // the new version will create nothing.
    public override val version: Long
      get() = 2

    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Each statement runs with no cache identifier and zero bound parameters because the DDL has
      // no placeholders. trimMargin removes the leading pipe markers before SQLite sees the text.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS StatisticsCache (
          |    id TEXT PRIMARY KEY NOT NULL,
          |    type TEXT NOT NULL,
          |    priority INTEGER NOT NULL,
          |    content BLOB NOT NULL,
          |    createTimestamp INTEGER NOT NULL,
          |    lastTryTimestamp INTEGER NOT NULL,
          |    counter INTEGER NOT NULL,
          |    deviceTag TEXT NOT NULL,
          |    sessionId TEXT NOT NULL,
          |    activeDays INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS InstalledApplicationsAll (
          |        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
          |        version TEXT NOT NULL,
          |        installationTimestamp INTEGER NOT NULL,
          |        lastUpdateTimestamp INTEGER NOT NULL,
          |        packageName TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS ScannedApplications (
          |        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
          |        createdAt INTEGER NOT NULL,
          |        md5 TEXT NOT NULL,
          |        sha256 TEXT NOT NULL,
          |        packageName TEXT NOT NULL,
          |        sourceDir TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS Logs (
          |        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
          |        time INTEGER NOT NULL,
          |        level INTEGER NOT NULL,
          |        tag TEXT NOT NULL,
          |        message TEXT NOT NULL,
          |        error TEXT
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Hands all the work to migrateWithCallbacks so that callbacks run between version steps
    // rather than after the whole upgrade.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> = migrateWithCallbacks(driver, oldVersion, newVersion, *callbacks)

    fun createTablesForUpgrade(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      // Only an upgrade that goes from version 1 or below to above 1 creates tables: 1 to 2 runs
      // all four statements, while 2 to 3 runs none. IF NOT EXISTS keeps any table that is already
      // present.
      if (oldVersion <= 1 && newVersion > 1) {
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS StatisticsCache (
            |    id TEXT PRIMARY KEY NOT NULL,
            |    type TEXT NOT NULL,
            |    priority INTEGER NOT NULL,
            |    content BLOB NOT NULL,
            |    createTimestamp INTEGER NOT NULL,
            |    lastTryTimestamp INTEGER NOT NULL,
            |    counter INTEGER NOT NULL,
            |    deviceTag TEXT NOT NULL,
            |    sessionId TEXT NOT NULL,
            |    activeDays INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS InstalledApplicationsAll (
            |        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            |        version TEXT NOT NULL,
            |        installationTimestamp INTEGER NOT NULL,
            |        lastUpdateTimestamp INTEGER NOT NULL,
            |        packageName TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS ScannedApplications (
            |        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            |        createdAt INTEGER NOT NULL,
            |        md5 TEXT NOT NULL,
            |        sha256 TEXT NOT NULL,
            |        packageName TEXT NOT NULL,
            |        sourceDir TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE IF NOT EXISTS Logs (
            |        id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            |        time INTEGER NOT NULL,
            |        level INTEGER NOT NULL,
            |        tag TEXT NOT NULL,
            |        message TEXT NOT NULL,
            |        error TEXT
            |)
            """.trimMargin(), 0)
      }
      return QueryResult.Unit
    }

    fun migrateWithCallbacks(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      var lastVersion = oldVersion
      var lastDriver = driver

      // Keeps callbacks whose afterVersion is at least oldVersion and below newVersion, then runs
      // them in ascending order. Before each callback the schema is brought to afterVersion + 1,
      // so the callback sees that version's tables. For example, with old 1, new 2 and a callback
      // at 1, the tables for 1→2 are created first and then the block runs.
      callbacks.filterTo(mutableListOf()) { it.afterVersion in lastVersion..<newVersion
          }.sortedWith(VersionComparator()).forEach { callback ->
        createTablesForUpgrade(lastDriver, lastVersion, callback.afterVersion + 1)
        callback.block(lastDriver)
        lastVersion = callback.afterVersion + 1
        lastDriver = driver
      }
      // Covers the versions after the last callback, or the whole range when no callback matched.
      // With old 1, new 2 and no callbacks, this is where the tables are created.
      if (lastVersion < newVersion) {
        lastDriver = driver
        createTablesForUpgrade(lastDriver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }

    // Orders callbacks by afterVersion alone. Ties keep their input order because sortedWith is
    // stable.
    class VersionComparator(): Comparator<AfterVersion> {
      public override fun compare(first: AfterVersion, second: AfterVersion): Int {
        return compareValues(first.afterVersion, second.afterVersion)
      }
    }
  }
}
