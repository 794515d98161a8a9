/*
 * Implements LogDataStorage by handing each operation straight to the given StatisticsStore.
 */
package com.misavel.prevention

internal class LogStore(private val db: StatisticsStore) : LogDataStorage {

    override fun log(logData: LogData) {
        db.insertLog(logData)
    }

    override fun clear() {
        db.deleteAllLogs()
    }

    override fun getLogs(): List<LogData> = db.getLogs()

    /**
     * Emptiness comes from the scanned-apps count, not from getLogs(): a count of zero returns
     * true, any other count returns false.
     */
    override fun isEmpty(): Boolean {
        val appsCount = db.countScannedApps()
        val isEmpty = appsCount == 0
        if (isEmpty) {
            return true
        }
        return false
    }
}
