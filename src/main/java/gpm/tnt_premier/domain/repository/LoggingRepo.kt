/*
 * Exposes request, CDN and player log locations, appends and clears entries, and prunes old player
 * logs.
 */
package gpm.tnt_premier.domain.repository

import io.reactivex.Completable

interface LoggingRepo {
    fun getRequestsLogPath(): String
    fun getCdnLogPath(): String
    fun getPlayerLogsFolderPath(): String

    fun getLogsPaths(): List<String>

    fun getPlayerLogsPaths(): List<String>

    fun addCdnLog(log: String): Completable
    fun clearCdnLogs(): Completable

    /**
     * Returns Unit, unlike addCdnLog, so callers get no completion or error signal.
     */
    fun addRequestLog(log: String)
    fun clearRequestsLogs(): Completable

    fun deleteOldPlayerLogs()
}
