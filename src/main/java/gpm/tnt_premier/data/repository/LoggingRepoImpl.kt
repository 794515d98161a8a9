/*
 * Stores diagnostic logs as files in a logs folder under the app's file directory: a CDN log, a
 * request log and a folder of player logs. Appends read the whole text file and write it back
 * under a lock that both text logs share. The CDN append and the clears run as Completables on
 * schedulersProvider threads. addRequestLog and deleteOldPlayerLogs run on the caller's thread.
 */
package gpm.tnt_premier.data.repository

import gpm.tnt_premier.data.mappers.PlayerLogMapper
import gpm.tnt_premier.data.storage.Table
import gpm.tnt_premier.domain.entity.completable
import gpm.tnt_premier.domain.entity.ifNullOrEmpty
import gpm.tnt_premier.domain.entity.plusIf
import gpm.tnt_premier.domain.repository.LoggingRepo
import gpm.tnt_premier.domain.schedulers.schedule
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import one.premier.systemdata.DeviceData

import io.reactivex.Completable

import java.io.File
import java.io.IOException

import javax.inject.Inject

import one.premier.logger.DummyLog
import one.premier.logger.Logger

class LoggingRepoImpl @Inject constructor(
    private val deviceData: DeviceData,
    private val playerLogMapper: PlayerLogMapper,
    private val schedulersProvider: SchedulersProvider
) : LoggingRepo {

    /**
     * Each call creates the folder and file if they are missing, so every getter and writer may
     * create them as a side effect.
     */
    private fun cdnLogFile(): File = File(logsDirectory(), CDN_LOG_FILE_NAME).apply { createNewFile() }

    private fun logsDirectory(): File = File(deviceData.appFileDirectory, Table.LOGS.tableName).apply { mkdirs() }

    private fun requestsLogFile(): File = File(logsDirectory(), REQUESTS_LOG_FILE_NAME).apply { createNewFile() }

    private fun writeToCdnLog(log: String) {
        // The read and the write must stay under one lock, or two appends could read the same old
        // text and the later write would drop the other entry.
        synchronized(lock) {
            try {
                val logs = cdnLogFile().readText().ifNullOrEmpty(LOGS_HEADER)
                // Example: existing text T and log L are written back as T, the dashed divider
                // line, then L.
                val newLogs = "$logs$DIVIDER$log"
                cdnLogFile().writeText(newLogs)
            } catch (e: IOException) {
                logger.error(e)
            }
        }
    }

    override fun addCdnLog(log: String): Completable = {
        writeToCdnLog(log)
    }
        .completable()
        .schedule(schedulersProvider)

    /**
     * Unlike addCdnLog, this writes on the calling thread. Entries are joined by a single newline.
     */
    override fun addRequestLog(log: String) {
        synchronized(lock) {
            try {
                val logs = requestsLogFile().readText().ifNullOrEmpty(REQUEST_LOGS_HEADER)
                val newLogs = "$logs\n${log}"
                requestsLogFile().writeText(newLogs)
            } catch (e: IOException) {
                logger.error(e)
            }
        }
    }

    /**
     * After the delete, the next cdnLogFile() call recreates the file empty.
     */
    override fun clearCdnLogs(): Completable = {
        cdnLogFile().delete()
        Unit
    }
        .completable()
        .schedule(schedulersProvider)


    override fun clearRequestsLogs(): Completable = {
        requestsLogFile().delete()
        Unit
    }
        .completable()
        .schedule(schedulersProvider)


    // Keeps only the two newest player logs.
    override fun deleteOldPlayerLogs() {
        // The files are sorted newest first by the date playerLogMapper reads from each name. With
        // five files, the entries at indices 2 to 4 are deleted.
        File(logsDirectory(), PLAYER_LOGS_PATH).apply { mkdirs() }
            .listFiles()
            .sortedByDescending { playerLogMapper.mapPlayerLogDate(it.name) }
            .forEachIndexed { index, file ->
                if (index > 1) file.delete()
            }
    }

    override fun getCdnLogPath(): String = cdnLogFile().path

    /**
     * The text logs are listed only when they are non-empty.
     */
    override fun getLogsPaths(): List<String> =
        getPlayerLogsPaths()
            .plusIf(requestsLogFile().length() != 0L, getRequestsLogPath())
            .plusIf(cdnLogFile().length() != 0L, getCdnLogPath())

    override fun getPlayerLogsFolderPath(): String = File(logsDirectory(), PLAYER_LOGS_PATH).apply { mkdirs() }.path

    override fun getPlayerLogsPaths(): List<String> = File(logsDirectory(), PLAYER_LOGS_PATH).apply { mkdirs() }
        .listFiles()
        ?.map {
            it.path
        } ?: emptyList()

    override fun getRequestsLogPath(): String = requestsLogFile().path

    companion object {
        private val LOGGER = Logger.createLogger("LoggingRepoImpl")
        protected val logger: DummyLog get() = LOGGER

        private const val LOGS_HEADER = "--==CDN LOGS==--\n"
        private const val DIVIDER = "\n--------------------------------------------------\n"
        private const val REQUESTS_LOG_FILE_NAME: String = "requests.log"
        private const val REQUEST_LOGS_HEADER = "--==REQUEST LOGS==--\n"
        private const val CDN_LOG_FILE_NAME: String = "cdn.log"
        private const val PLAYER_LOGS_PATH = "player"
    }

    /**
     * This lock is shared by both text-log writers, so a CDN append and a request append never
     * interleave.
     */
    private val lock = Any()

}
