/*
 * Snapshot of one download keyed by downloadId: its status, speed, progress, total and finished
 * byte sizes, play URL and extras.
 */
package gpm.tnt_premier.domain.entity.download

data class DownloadState(
    val downloadId: String,
    val status: Status,
    val speed: Float,
    val progress: Float,
    val totalSize: Long,
    val finishedSize: Long,
    val playUrl:String,
    val extras: DownloadExtras,
) {
    enum class Status {
        STARTED,
        PAUSED,
        WAITING,
        COMPLETED,
        FAILED,
        UNKNOWN,
    }
}
