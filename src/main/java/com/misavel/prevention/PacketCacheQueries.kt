/*
 * Runs SQL over four tables on one SqlDriver: a prioritized packet cache (StatisticsCache),
 * installed and scanned application lists, and a Logs table. Reads return Query objects that run
 * their SQL only when executed and pass each cursor row to a mapper the caller supplies. Writes
 * run at once through driver.execute. After each write, notifyQueries emits the changed table
 * name, and every Query listens on the table it reads, so observers of a table re-run after any
 * write to it. Parameterized reads are inner classes so they share the outer driver.
 */
package com.misavel.prevention

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * The driver is held by TransacterImpl and reused by every statement and inner class. Each write
 * passes the same integer identifier to driver.execute and to notifyQueries.
 */
class PacketCacheQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Picks the single row with the highest priority and breaks ties by the earliest
   * createTimestamp. For example, rows (priority 2, ts 100), (5, 300) and (5, 200) give the (5,
   * 200) row. An empty table yields no row. All ten columns are read with !!, so a stored NULL
   * throws NullPointerException during mapping.
   */
  public fun selectOldestPacketDesc(mapper: (
    id: String,
    type: String,
    priority: Long,
    content: ByteArray,
    createTimestamp: Long,
    lastTryTimestamp: Long,
    counter: Long,
    deviceTag: String,
    sessionId: String,
    activeDays: Long,
  ) -> Any): Query<Any> = Query(-1034509780, arrayOf("StatisticsCache"), driver, "PacketCache.sq",
      "getOldestPacketOrderByPriorityDesc",
      "SELECT StatisticsCache.id, StatisticsCache.type, StatisticsCache.priority, StatisticsCache.content, StatisticsCache.createTimestamp, StatisticsCache.lastTryTimestamp, StatisticsCache.counter, StatisticsCache.deviceTag, StatisticsCache.sessionId, StatisticsCache.activeDays\nFROM StatisticsCache\nORDER BY priority DESC, createTimestamp ASC\nLIMIT 1") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getBytes(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * Removes every ScannedApplications row whose packageName matches exactly. When nothing matches,
   * nothing is deleted, but ScannedApplications listeners are still notified.
   */
  public fun deleteScannedAppByPackage(packageName: String) {
    driver.execute(2000949227, """
        |DELETE FROM ScannedApplications
        |WHERE packageName = ?
        """.trimMargin(), 1) {
          bindString(0, packageName)
        }
    notifyQueries(2000949227) { emit ->
      emit("ScannedApplications")
    }
  }

  /**
   * Returns one row holding the count of StatisticsCache rows with the given type. COUNT gives 0,
   * not an empty result, when none match.
   */
  public fun countByType(type: String): Query<Any> = CountByTypeQuery(type) { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Deletes up to 100 rows, ranked the same way as selectOldestPacketDesc: highest priority first,
   * then oldest. With 150 rows, the 100 top-ranked go and 50 remain; with 40 rows, all are
   * removed. The ids are chosen in a subquery so that ORDER BY and LIMIT can bound the DELETE.
   */
  public fun deleteOldestPackets() {
    driver.execute(567898863, """
        |DELETE FROM StatisticsCache
        |WHERE id IN (SELECT id FROM StatisticsCache ORDER BY priority DESC, createTimestamp ASC LIMIT 100)
        """.trimMargin(), 0)
    notifyQueries(567898863) { emit ->
      emit("StatisticsCache")
    }
  }

  /**
   * Unlike the two ordered selects, this filters to one exact priority and returns that priority's
   * earliest-created row. The mapper's third parameter is named priority_ so it does not clash
   * with the priority argument. If no row has that priority, the query has no result.
   */
  public fun selectPacketByPriority(priority: Long, mapper: (
    id: String,
    type: String,
    priority_: Long,
    content: ByteArray,
    createTimestamp: Long,
    lastTryTimestamp: Long,
    counter: Long,
    deviceTag: String,
    sessionId: String,
    activeDays: Long,
  ) -> Any): Query<Any> = OldestPacketByPriorityQuery(priority) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getBytes(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * Same as selectOldestPacketDesc, but with priority ascending. From rows (2, 100), (5, 200) and
   * (2, 50) it returns (2, 50).
   */
  public fun selectOldestPacketAsc(mapper: (
    id: String,
    type: String,
    priority: Long,
    content: ByteArray,
    createTimestamp: Long,
    lastTryTimestamp: Long,
    counter: Long,
    deviceTag: String,
    sessionId: String,
    activeDays: Long,
  ) -> Any): Query<Any> = Query(1490646902, arrayOf("StatisticsCache"), driver, "PacketCache.sq",
      "getOldestPacketOrderByPriorityAsc",
      "SELECT StatisticsCache.id, StatisticsCache.type, StatisticsCache.priority, StatisticsCache.content, StatisticsCache.createTimestamp, StatisticsCache.lastTryTimestamp, StatisticsCache.counter, StatisticsCache.deviceTag, StatisticsCache.sessionId, StatisticsCache.activeDays\nFROM StatisticsCache\nORDER BY priority ASC, createTimestamp ASC\nLIMIT 1") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getBytes(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getLong(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getLong(9)!!
    )
  }

  /**
   * Looks up one installed-app row by exact packageName. If several rows share the name, LIMIT 1
   * returns only one, and with no ORDER BY the database decides which.
   */
  public fun selectInstalledApp(packageName: String, mapper: (
    id: Long,
    version: String,
    installationTimestamp: Long,
    lastUpdateTimestamp: Long,
    packageName: String,
  ) -> Any): Query<Any> = InstalledAppQuery(packageName) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * Returns every InstalledApplicationsAll row. There is no ORDER BY, so row order is whatever the
   * database produces.
   */
  public fun selectAllInstalledApps(mapper: (
    id: Long,
    version: String,
    installationTimestamp: Long,
    lastUpdateTimestamp: Long,
    packageName: String,
  ) -> Any): Query<Any> = Query(375106610, arrayOf("InstalledApplicationsAll"), driver,
      "PacketCache.sq", "getAllInstalledApps",
      "SELECT InstalledApplicationsAll.id, InstalledApplicationsAll.version, InstalledApplicationsAll.installationTimestamp, InstalledApplicationsAll.lastUpdateTimestamp, InstalledApplicationsAll.packageName\nFROM InstalledApplicationsAll") {
      cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getLong(2)!!,
      cursor.getLong(3)!!,
      cursor.getString(4)!!
    )
  }

  /**
   * Deletes the StatisticsCache row with this string id. An unknown id deletes nothing, but
   * listeners are still notified.
   */
  public fun deletePacketById(id: String) {
    driver.execute(-1221307550, """
        |DELETE FROM StatisticsCache
        |WHERE id = ?
        """.trimMargin(), 1) {
          bindString(0, id)
        }
    notifyQueries(-1221307550) { emit ->
      emit("StatisticsCache")
    }
  }

  /**
   * Returns all scanned-app rows, unordered, including both hash strings and sourceDir. Every
   * column is read with !!, so a NULL throws during mapping.
   */
  public fun selectAllScannedApps(mapper: (
    id: Long,
    createdAt: Long,
    md5: String,
    sha256: String,
    packageName: String,
    sourceDir: String,
  ) -> Any): Query<Any> = Query(816435496, arrayOf("ScannedApplications"), driver,
      "PacketCache.sq", "getAllScannedApps",
      "SELECT ScannedApplications.id, ScannedApplications.createdAt, ScannedApplications.md5, ScannedApplications.sha256, ScannedApplications.packageName, ScannedApplications.sourceDir\nFROM ScannedApplications") {
      cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!
    )
  }

  /**
   * Looks up one scanned app by packageName, under the same LIMIT 1 rule as selectInstalledApp.
   */
  public fun selectScannedApp(packageName: String, mapper: (
    id: Long,
    createdAt: Long,
    md5: String,
    sha256: String,
    packageName: String,
    sourceDir: String,
  ) -> Any): Query<Any> = ScannedAppQuery(packageName) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!
    )
  }

  /**
   * Reads all log rows. error is the only column read without !!, which matches insertLog, since
   * it may store NULL there.
   */
  public fun selectAllLogs(mapper: (
    id: Long,
    time: Long,
    level: Long,
    tag: String,
    message: String,
    error: String?,
  ) -> Any): Query<Any> = Query(-550764599, arrayOf("Logs"), driver, "PacketCache.sq",
      "getAllLogs",
      "SELECT Logs.id, Logs.time, Logs.level, Logs.tag, Logs.message, Logs.error\nFROM Logs") {
      cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      cursor.getLong(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)
    )
  }

  /**
   * Clears InstalledApplicationsAll entirely. The 0 is the count of bound parameters.
   */
  public fun deleteAllInstalledApps() {
    driver.execute(-1180366011, """DELETE FROM InstalledApplicationsAll""", 0)
    notifyQueries(-1180366011) { emit ->
      emit("InstalledApplicationsAll")
    }
  }

  /**
   * Counts rows in Logs. It always returns one row, with 0 for an empty table.
   */
  public fun countLogs(): Query<Any> = Query(-1441217425, arrayOf("Logs"), driver, "PacketCache.sq",
      "countLogs", "SELECT COUNT(id)\nFROM Logs") { cursor ->
    cursor.getLong(0)!!
  }

  /**
   * Removes at most one row: the earliest-created packet of the given type. When no row has that
   * type, the subquery is empty and nothing is deleted. If two rows share a createTimestamp, the
   * database picks which one goes.
   */
  public fun deleteOldestPacketByType(type: String) {
    driver.execute(1679756906, """
        |DELETE FROM StatisticsCache
        |WHERE id IN (SELECT id FROM StatisticsCache WHERE type = ? ORDER BY createTimestamp ASC LIMIT 1)
        """.trimMargin(), 1) {
          bindString(0, type)
        }
    notifyQueries(1679756906) { emit ->
      emit("StatisticsCache")
    }
  }

  /**
   * Inserts one packet, with the caller supplying all ten columns, id included. Bind indices 0–9
   * follow the column list order, so any reordering must be made in both places.
   */
  public fun insertPacket(
    id: String,
    type: String,
    priority: Long,
    content: ByteArray,
    createTimestamp: Long,
    lastTryTimestamp: Long,
    counter: Long,
    deviceTag: String,
    sessionId: String,
    activeDays: Long,
  ) {
    driver.execute(292818416, """
        |INSERT INTO StatisticsCache(id, type, priority, content, createTimestamp, lastTryTimestamp, counter, deviceTag, sessionId, activeDays)
        |VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 10) {
          bindString(0, id)
          bindString(1, type)
          bindLong(2, priority)
          bindBytes(3, content)
          bindLong(4, createTimestamp)
          bindLong(5, lastTryTimestamp)
          bindLong(6, counter)
          bindString(7, deviceTag)
          bindString(8, sessionId)
          bindLong(9, activeDays)
        }
    notifyQueries(292818416) { emit ->
      emit("StatisticsCache")
    }
  }

  /**
   * Updates only lastTryTimestamp for the matching id. The new value comes first and id last,
   * matching the order of the ? placeholders in the SQL.
   */
  public fun updateLastTry(lastTryTimestamp: Long, id: String) {
    driver.execute(-1333955383, """
        |UPDATE StatisticsCache
        |SET lastTryTimestamp = ?
        |WHERE id = ?
        """.trimMargin(), 2) {
          bindLong(0, lastTryTimestamp)
          bindString(1, id)
        }
    notifyQueries(-1333955383) { emit ->
      emit("StatisticsCache")
    }
  }

  /**
   * Works like updateLastTry but also overwrites activeDays, so both values change in one
   * statement.
   */
  public fun updateLastTryAndActiveDays(
    lastTryTimestamp: Long,
    activeDays: Long,
    id: String,
  ) {
    driver.execute(-1867468949, """
        |UPDATE StatisticsCache
        |SET lastTryTimestamp = ?, activeDays = ?
        |WHERE id = ?
        """.trimMargin(), 3) {
          bindLong(0, lastTryTimestamp)
          bindLong(1, activeDays)
          bindString(2, id)
        }
    notifyQueries(-1867468949) { emit ->
      emit("StatisticsCache")
    }
  }

  /**
   * id is left out of the column list, so the table supplies it; the caller gives only version,
   * the two timestamps and packageName.
   */
  public fun insertInstalledApp(
    version: String,
    installationTimestamp: Long,
    lastUpdateTimestamp: Long,
    packageName: String,
  ) {
    driver.execute(-1084165201, """
        |INSERT INTO InstalledApplicationsAll(version, installationTimestamp, lastUpdateTimestamp, packageName)
        |VALUES(?, ?,?, ?)
        """.trimMargin(), 4) {
          bindString(0, version)
          bindLong(1, installationTimestamp)
          bindLong(2, lastUpdateTimestamp)
          bindString(3, packageName)
        }
    notifyQueries(-1084165201) { emit ->
      emit("InstalledApplicationsAll")
    }
  }

  /**
   * Removes installed-app rows by exact packageName. No update statement exists for this table, so
   * replacing one app's entry means calling this and then insertInstalledApp.
   */
  public fun deleteInstalledAppByPackage(packageName: String) {
    driver.execute(-1314923615, """
        |DELETE FROM InstalledApplicationsAll
        |WHERE packageName = ?
        """.trimMargin(), 1) {
          bindString(0, packageName)
        }
    notifyQueries(-1314923615) { emit ->
      emit("InstalledApplicationsAll")
    }
  }

  /**
   * Like insertInstalledApp, this leaves id to the table. It stores both hash strings as given,
   * without checking their format.
   */
  public fun insertScannedApp(
    createdAt: Long,
    md5: String,
    sha256: String,
    packageName: String,
    sourceDir: String,
  ) {
    driver.execute(-555232391, """
        |INSERT INTO ScannedApplications(createdAt, md5, sha256, packageName, sourceDir)
        |VALUES(?, ?,?, ?, ?)
        """.trimMargin(), 5) {
          bindLong(0, createdAt)
          bindString(1, md5)
          bindString(2, sha256)
          bindString(3, packageName)
          bindString(4, sourceDir)
        }
    notifyQueries(-555232391) { emit ->
      emit("ScannedApplications")
    }
  }

  /**
   * Appends one log row and leaves id to the table.
   */
  public fun insertLog(
    time: Long,
    level: Long,
    tag: String,
    message: String,
    error: String?,
  ) {
    driver.execute(1117756124, """
        |INSERT INTO Logs(time, level, tag, message, error)
        |VALUES(?, ?, ?, ?, ?)
        """.trimMargin(), 5) {
          bindLong(0, time)
          bindLong(1, level)
          bindString(2, tag)
          bindString(3, message)
          // bindString receives a nullable String here, so a null error is stored as SQL NULL,
          // which selectAllLogs reads back as null.
          bindString(4, error)
        }
    notifyQueries(1117756124) { emit ->
      emit("Logs")
    }
  }

  /**
   * Empties Logs. Logs listeners are notified even if the table was already empty.
   */
  public fun deleteAllLogs() {
    driver.execute(688836438, """DELETE FROM Logs""", 0)
    notifyQueries(688836438) { emit ->
      emit("Logs")
    }
  }

  /**
   * Empties the whole packet cache, unlike deleteOldestPackets, which stops at 100 rows.
   */
  public fun deleteAllPackets() {
    driver.execute(-1377008156, """DELETE FROM StatisticsCache""", 0)
    notifyQueries(-1377008156) { emit ->
      emit("StatisticsCache")
    }
  }

  /**
   * Empties ScannedApplications and notifies its listeners.
   */
  public fun deleteAllScannedApps() {
    driver.execute(-1361716997, """DELETE FROM ScannedApplications""", 0)
    notifyQueries(-1361716997) { emit ->
      emit("ScannedApplications")
    }
  }

  /**
   * Backs countByType and keeps its type argument, so every re-execution binds the same value. It
   * listens on the whole StatisticsCache table, so any packet write re-triggers it, not only
   * writes of this type.
   */
  inner class CountByTypeQuery<out T : Any>(
    public val type: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("StatisticsCache", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("StatisticsCache", listener = listener)
    }

    /**
     * Each execution binds type at index 0 afresh. This mapper is the cursor-to-result function
     * that Query's execution calls pass in; it is separate from the row mapper given to the
     * constructor.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(955445881, """
    |SELECT COUNT(id)
    |FROM StatisticsCache
    |WHERE type = ?
    """.trimMargin(), mapper, 1) {
      bindString(0, type)
    }

    override fun toString(): String = "PacketCache.sq:getCountByType"
  }

  /**
   * Backs selectPacketByPriority and holds priority for binding. Like the other StatisticsCache
   * queries, it listens on the whole table.
   */
  inner class OldestPacketByPriorityQuery<out T : Any>(
    public val priority: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("StatisticsCache", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("StatisticsCache", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-655979543, """
    |SELECT StatisticsCache.id, StatisticsCache.type, StatisticsCache.priority, StatisticsCache.content, StatisticsCache.createTimestamp, StatisticsCache.lastTryTimestamp, StatisticsCache.counter, StatisticsCache.deviceTag, StatisticsCache.sessionId, StatisticsCache.activeDays
    |FROM StatisticsCache
    |WHERE priority = ?
    |ORDER BY createTimestamp ASC
    |LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindLong(0, priority)
    }

    override fun toString(): String = "PacketCache.sq:getOldestPacketByPriority"
  }

  /**
   * Backs selectInstalledApp, holding packageName for binding and listening on
   * InstalledApplicationsAll.
   */
  inner class InstalledAppQuery<out T : Any>(
    public val packageName: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("InstalledApplicationsAll", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("InstalledApplicationsAll", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-226624754, """
    |SELECT InstalledApplicationsAll.id, InstalledApplicationsAll.version, InstalledApplicationsAll.installationTimestamp, InstalledApplicationsAll.lastUpdateTimestamp, InstalledApplicationsAll.packageName
    |FROM InstalledApplicationsAll
    |WHERE packageName = ?
    |LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindString(0, packageName)
    }

    override fun toString(): String = "PacketCache.sq:getInstalledApp"
  }

  /**
   * Backs selectScannedApp and listens on ScannedApplications. As a result, insertScannedApp or
   * deleteScannedAppByPackage for any package re-triggers it.
   */
  inner class ScannedAppQuery<out T : Any>(
    public val packageName: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("ScannedApplications", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("ScannedApplications", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1175266968, """
    |SELECT ScannedApplications.id, ScannedApplications.createdAt, ScannedApplications.md5, ScannedApplications.sha256, ScannedApplications.packageName, ScannedApplications.sourceDir
    |FROM ScannedApplications
    |WHERE packageName = ?
    |LIMIT 1
    """.trimMargin(), mapper, 1) {
      bindString(0, packageName)
    }

    /**
     * The label names the SQL file and query, as the file and label arguments do in the Query(...)
     * calls above.
     */
    override fun toString(): String = "PacketCache.sq:getScannedApp"
  }
}
