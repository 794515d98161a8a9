package gpm.tnt_premier.features.downloads.domain.entity.downloaditem

/**
 * State of one download as the app shows it. JUST_LOADED is a completed download that finished
 * only a short while ago; CONTENT_UNAVAILABLE is one whose content can no longer be played.
 */
enum class DownloadStatus {
    NOTHING,
    QUEUED,
    DOWNLOADING,
    STOPPED,
    COMPLETED,
    JUST_LOADED,
    FAILED,
    REMOVING,
    CONTENT_UNAVAILABLE,
}
