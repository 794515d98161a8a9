package com.misavel.prevention

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor

/**
 * Construction calls createDriver and builds the database straight away, so setup cost falls on
 * the thread that creates the store.
 */
class StatisticsStore(databaseDriverFactory: PacketCacheDriverFactory) {

    private val driverFactory = databaseDriverFactory
    /**
     * Property initializers run in declaration order, so the driver exists before EventDatabase
     * wraps it, and queries can be taken from the finished database.
     */
    private val driver = databaseDriverFactory.createDriver()
    private val database = EventDatabase(driver)
    private val queries = database.eventDataInstanceQueries

    // Reads the first column of a single-row PRAGMA result, 0 when there is no row or value.
    private val cursorMapper = { cursor: SqlCursor ->
        QueryResult.Value(if (cursor.next().value) cursor.getLong(0) ?: 0L else 0L)
    }
    /**
     * Collecting into a Set removes duplicates: two rows with the same package name give one
     * entry.
     */
    fun getPackageNames(): Set<String> {
        return runCatching {
            queries.selectAllInstalledApps(::mapPackageName)
                .executeAsList()
                .toSet()
        }.getOrElse {
            // Any failure returns an empty set, which looks the same to the caller as an empty
            // table.
            emptySet<String>()
        }
    }

    /**
     * The scanned-apps query is mapped through mapSourcePackageName, so this returns the package
     * names of scanned apps.
     */
    fun getPacketTypes(): Set<String> = runCatching {
        queries.selectAllScannedApps(::mapSourcePackageName)
            .executeAsList()
            .toSet()
    }.getOrElse {
        emptySet()
    }


    /**
     * SQLite reports the number of pages in the database file; the trailing 0 is the number of
     * bound parameters.
     */
    fun getPageCount(): Long = runCatching {
        driver.executeQuery(null, "PRAGMA page_count", cursorMapper, 0).value.toLong()
    }.getOrElse {
        0L
    }

    /**
     * The page size in bytes; the cursor mapper turns a missing row into 0.
     */
    fun getPageSize(): Long = runCatching {
        driver.executeQuery(null, "PRAGMA page_size", cursorMapper, 0).value.toLong()
    }.getOrElse {
        0L
    }

    /**
     * Multiplies page size by page count: 4096-byte pages times 25 pages gives 102400 bytes. If
     * either read fails it returns 0, so the product is 0.
     */
    fun getDatabaseSize() = getPageSize() * getPageCount()

    fun getLogs(): List<LogData> {
        return runCatching {
            queries.selectAllLogs(::mapLogData)
                .executeAsList()
        }.getOrElse {
            emptyList()
        }
    }

    /**
     * Runs selectOldestPacketAsc through mapPacket. executeAsOneOrNull gives null when no row
     * matches and throws when more than one row comes back; that exception ends up inside the
     * Result.
     */
    fun getLatestPacket(): Result<Packet?> {
        return runCatching {
            queries.selectOldestPacketAsc(::mapPacket)
                .executeAsOneOrNull()
        }
    }

    /**
     * Same as the method above but with the descending query, so it returns the packet from the
     * other end of that ordering.
     */
    fun getOldestPacket(): Result<Packet?> {
        return runCatching {
            queries.selectOldestPacketDesc(::mapPacket)
                .executeAsOneOrNull()
        }
    }

    /**
     * The Int is widened to Long and passed to selectPacketByPriority, so the match is whatever
     * that query filters on, not the String id that mapPacket reads.
     */
    fun getPacketById(packetId: Int): Result<Packet?> {
        return runCatching {
            queries.selectPacketByPriority(packetId.toLong(), ::mapPacket)
                .executeAsOneOrNull()
        }
    }

    fun insertPacket(packet: Packet): Boolean {
        return runCatching {
            // Flattens the packet into columns: the event type as its code, the header fields as
            // separate columns, and Int fields widened to Long. mapPacket reverses this order.
            queries.insertPacket(
                id = packet.id,
                eventType = packet.eventType.code,
                eventPriority = packet.eventPriority.toLong(),
                content = packet.content,
                createTimestamp = packet.createTimestamp,
                lastTryTimestamp = packet.lastTryTimestamp,
                counter = packet.headers.counter.toLong(),
                deviceTag = packet.headers.deviceTag,
                sessionId = packet.headers.sessionId,
                activeDays = packet.activeDays.toLong(),
            )
            true
        }.getOrElse {
            // The error is logged and swallowed; the caller only gets false.
            StatLogger.logDebug(this, "Packet insert error: $it")
            false
        }
    }

    fun insertInstalledApp(app: InstalledApplicationAllItem): Boolean {
        return runCatching {
            queries.insertInstalledApp(
                version = app.version,
                installation_timestamp = app.installationTimestamp,
                last_update_timestamp = app.lastUpdateTimestamp,
                package_name = app.packageName,
            )
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Insert installed app error: $it")
            false
        }
    }

    fun insertScannedApp(app: ApplicationScanInfo): Boolean {
        return runCatching {
            // Null hashes are stored as empty strings, so getScannedApp later returns "" rather
            // than null for them.
            queries.insertScannedApp(
                timestamp = app.timestamp,
                md5_hash = app.md5 ?: "",
                sha256_hash = app.sha256 ?: "",
                package_name = app.packageName,
                path = app.baseApkPath
            )
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Insert scanned app error: $it")
            false
        }
    }

    fun insertLog(log: LogData): Boolean {
        return runCatching {
            // The level is stored by ordinal, and mapLogData indexes LogLevel2.entries with it.
            // Reordering that enum changes how existing rows are read back.
            queries.insertLog(
                time = log.time,
                level = log.level.ordinal.toLong(),
                tag = log.tag,
                message = log.message,
                error = log.error
            )
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Insert log error: $it")
            false
        }
    }

    fun getInstalledApp(packageName: String): Result<InstalledApplicationAllItem?> {
        return runCatching {
            // The first column, the row id, is ignored; the remaining columns are mapped by
            // position into the item.
            queries.selectInstalledApp(package_name = packageName, mapper = { _, version, installationTimestamp, lastUpdateTimestamp, appPackageName ->
                InstalledApplicationAllItem(
                    packageName = appPackageName,
                    version = version,
                    installationTimestamp = installationTimestamp,
                    lastUpdateTimestamp = lastUpdateTimestamp
                )
            })
                .executeAsOneOrNull()
        }
    }

    fun getScannedApp(packageName: String): Result<ApplicationScanInfo?> {
        return runCatching {
            // The row id is skipped again, and the stored path column becomes baseApkPath.
            queries.selectScannedApp(package_name = packageName, mapper = { _, timestamp, md5, sha256, appPackageName, sourceDir ->
                ApplicationScanInfo(
                    packageName = appPackageName,
                    baseApkPath = sourceDir,
                    md5 = md5,
                    sha256 = sha256,
                    timestamp = timestamp
                )
            })
                .executeAsOneOrNull()
        }
    }

    fun deleteAllInstalledApps(): Boolean {
        return runCatching {
            queries.deleteAllInstalledApps()
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Delete all installed app error: $it")
            false
        }
    }

    fun deleteAllScannedApps(): Boolean {
        return runCatching {
            queries.deleteAllScannedApps()
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Delete all scanned app error: $it")
            false
        }
    }

    fun deleteAllLogs(): Boolean {
        return runCatching {
            queries.deleteAllLogs()
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Delete all logs error: $it")
            false
        }
    }

    fun deleteInstalledApp(packageName: String): Boolean {
        return runCatching {
            queries.deleteInstalledAppByPackage(packageName)
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Delete installed app error: $it")
            false
        }
    }

    fun deleteScannedAppByName(packageName: String): Boolean {
        return runCatching {
            queries.deleteScannedAppByPackage(packageName)
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Delete scanned app by name error: $it")
            false
        }
    }

    /**
     * The Long count is narrowed to Int; any failure reads as 0.
     */
    fun countByType(type: String): Int {
        return runCatching {
            queries.countByType(type).executeAsOne().toInt()
        }.getOrDefault(0)
    }

    /**
     * Runs countLogs, so the number returned is whatever that query counts.
     */
    fun countScannedApps(): Int {
        return runCatching {
            queries.countLogs().executeAsOne().toInt()
        }.getOrDefault(0)
    }


    /**
     * Which packets count as oldest, and how many are removed, is decided entirely by the
     * deleteOldestPackets query.
     */
    fun deleteOldestPackets(): Boolean {
        return runCatching {
            queries.deleteOldestPackets()
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Packets delete oldest error: $it")
            false
        }
    }

    /**
     * Uses deleteOldestPacketByType with the given type string, and logs the same message as the
     * untyped delete on failure.
     */
    fun deleteOldestPacketsByType(type: String): Boolean {
        return runCatching {
            queries.deleteOldestPacketByType(type)
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Packets delete oldest error: $it")
            false
        }
    }

    fun deleteAllPackets(): Boolean {
        return runCatching {
            queries.deleteAllPackets()
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Packets delete error: $it")
            false
        }
    }

    /**
     * Changes only the last-try timestamp of the row whose id matches packet.id; all other fields
     * of the packet are ignored.
     */
    fun updatePacketTime(packet: Packet): Boolean {
        return runCatching {
            queries.updateLastTry(
                new_last_try_timestamp = packet.lastTryTimestamp,
                id = packet.id
            )
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Packets update time error: $it")
            false
        }
    }

    /**
     * Like updatePacketTime, but also writes activeDays, widened to Long, in the same statement.
     */
    fun updatePacketEntries(packet: Packet): Boolean {
        return runCatching {
            queries.updateLastTryAndActiveDays(
                new_last_try_timestamp = packet.lastTryTimestamp,
                active_days = packet.activeDays.toLong(),
                id = packet.id
            )
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Packets update time error: $it")
            false
        }
    }

    /**
     * Only packet.id is used to pick the row; a packet with no stored row gives no error and still
     * returns true.
     */
    fun deletePacket(packet: Packet): Boolean {
        return runCatching {
            queries.deletePacketById(packet.id)
            true
        }.getOrElse {
            StatLogger.logDebug(this, "Packet delete error: $it")
            false
        }
    }

    /**
     * The parameters must follow the column order of the generated packet queries, because
     * SQLDelight passes them by position. Long columns are narrowed to Int, and the header columns
     * are regrouped into Headers2.
     */
    private fun mapPacket(
        id: String,
        event_type: String,
        event_priority: Long,
        content: ByteArray,
        create_timestamp: Long,
        last_try_timestamp: Long,
        counter: Long,
        device_tag: String,
        session_id: String,
        active_days: Long
    ): Packet {
        return Packet(
            id = id,
            eventType = EventType.fromString(event_type),
            eventPriority = event_priority.toInt(),
            createTimestamp = create_timestamp,
            content = content,
            headers = Headers2(
                counter = counter.toInt(),
                deviceTag = device_tag,
                sessionId = session_id
            ),
            activeDays = active_days.toInt(),
            lastTryTimestamp = last_try_timestamp
        )
    }

    private fun mapLogData(
        id: Long,
        time: Long,
        level: Long,
        tag: String,
        message: String,
        error: String?
    ): LogData {
        // LogLevel2.entries[level.toInt()] throws for an ordinal outside the enum. In getLogs that
        // turns the whole result into an empty list.
        return LogData(
            id = id,
            time = time,
            level = LogLevel2.entries[level.toInt()],
            tag = tag,
            message = message,
            error = error
        )
    }

    /**
     * Every column except the package name is ignored; the full parameter list is there only to
     * match the mapper shape of selectAllInstalledApps.
     */
    private fun mapPackageName(
        id: Long,
        version: String,
        installation_timestamp: Long,
        last_update_timestamp: Long,
        package_name: String
    ): String {
        return package_name
    }

    /**
     * Matches the six-column mapper shape of selectAllScannedApps and keeps only the package name.
     */
    private fun mapSourcePackageName(
        id: Long,
        timestamp: Long,
        md5_hash: String,
        sha256_hash: String,
        package_name: String,
        path: String
    ): String {
        return package_name
    }
}
