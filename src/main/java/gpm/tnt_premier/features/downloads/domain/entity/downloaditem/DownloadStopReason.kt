package gpm.tnt_premier.features.downloads.domain.entity.downloaditem

/**
 * Why a queued or paused download does not run: paused by the user, waiting in the queue, no
 * network, or only a metered network where an unmetered one is required. NONE when it is not
 * stopped.
 */
enum class DownloadStopReason {
    NONE,
    INITIALIZED_BY_USER,
    QUEUE,
    NO_NETWORK,
    LIMITED_CONNECTION,
}
