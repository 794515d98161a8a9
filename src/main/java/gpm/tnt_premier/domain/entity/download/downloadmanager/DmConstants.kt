/*
 * Constants for download-manager results: status codes 0 to 4, progress bounds 0 to 100, plus
 * IDS_DELIMITER.
 */
package gpm.tnt_premier.domain.entity.download.downloadmanager

object DmConstants {
    object StatusCodes {
        const val STARTED = 0
        const val PAUSED = 1
        const val WAITING = 2
        const val COMPLETED = 3
        const val FAILED = 4
    }

    object Progress {
        const val MIN = 0
        const val MAX = 100
    }

    const val IDS_DELIMITER = ""
}
