/*
 * Models download events as a closed set with two cases, a status change and an error. Each
 * carries the download id, a numeric code, a description and an enum category, and an error adds
 * an extra code.
 */
package gpm.tnt_premier.domain.entity.download

/**
 * Because the class is sealed, a when over DownloadEvent covering StatusChange and Error is
 * exhaustive without an else branch.
 */
sealed class DownloadEvent {
    data class StatusChange(
        val downloadId: String,
        val code: Int,
        val description: String,
        val status: Status
    ) : DownloadEvent() {
        enum class Status { UNKNOWN, ADDED, STARTED, PAUSED, WAITING, FINISHED, FAILED, DELETED, POSTER_FINISHED }
    }

    data class Error(
        val downloadId: String,
        val code: Int,
        val extraCode: Int,
        val description: String,
        val type: Type
    ) : DownloadEvent() {
        enum class Type { UNKNOWN, FILE_WRITE_FAILED, TS_DOWNLOAD_FAILED, PLAYLIST_DOWNLOAD_FAILED, SOURCE_UNAVAILABLE, OSM_FILE_NOT_EXIST, ODM_CHECK_FILE_FAILED, NO_FREE_STORAGE, PATH_NOT_FOUND, CONFIG_READ_FAILED, PROTOCOL_PARSE_FAILED, SEND_DATA_FAILED, READ_DATA_FAILED, LOCAL_SERVER_INIT_FAILED, CA_DOWNLOAD_FAILED, LICENSE_LIMITED, NO_SSL_CERTIFICATE, INVALID_SERVER }
    }
}
