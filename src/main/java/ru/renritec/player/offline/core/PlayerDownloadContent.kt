/*
 * Wraps one Media3 download and exposes its metadata and live progress. Fixed details such as uri,
 * id, mime type and content length come from the Download passed to the constructor. Bytes,
 * percent and state are read again from the DownloadManager's current downloads each time they are
 * accessed. The Flow variants poll those getters on a ticker at a fixed period on the IO
 * dispatcher. The StateFlow variants are seeded with the value read at call time and then shared
 * in the caller's scope.
 */
package ru.renritec.player.offline.core

import android.net.Uri
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.scheduler.Requirements
import kotlin.jvm.JvmInline
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ru.renritec.player.offline.utils.flowOnDispatcherIO
import ru.renritec.player.offline.utils.id
import ru.renritec.player.offline.utils.tickerFlow
import ru.renritec.player.offline.utils.videoId as downloadVideoId

@OptIn(UnstableApi::class)
class PlayerDownloadContent(
    val download: Download,
    private val downloadManager: DownloadManager,
    private val defaultUpdateDuration: Duration = 1000L.milliseconds
) {

    // Latest snapshot of this download from the manager, or the initial one if it is no longer tracked.
    private fun findCurrentDownload(): Download {
        // Each call scans the manager's list by id, so every ticker tick costs a linear search.
        // Once the id is missing, progress and state stay at the constructor snapshot's values.
        return downloadManager.currentDownloads.find { it.id == id } ?: download
    }

    val uri: Uri
        get() = request.uri

    fun asMediaItem(): MediaItem = download.request.toMediaItem()

    override fun equals(other: Any?): Boolean {
        // Equality and hashCode use only the constructor Download and ignore the manager and
        // update period, so the two stay consistent.
        return other is PlayerDownloadContent && download == other.download
    }

    override fun hashCode(): Int {
        return download.hashCode()
    }

    val bytesDownloaded: Long
        get() = findCurrentDownload().bytesDownloaded

    /**
     * Each collector gets its own ticker, and the value is read again on every tick without
     * filtering. An idle download therefore emits the same byte count repeatedly.
     */
    fun getBytesDownloadedAsFlow(updatePeriod: Duration = defaultUpdateDuration): Flow<Long> {
        return flowOnDispatcherIO(
            tickerFlow(updatePeriod)
                .map { bytesDownloaded }
        )
    }

    fun getBytesDownloadedAsStateFlow(
        scope: CoroutineScope,
        started: SharingStarted = SharingStarted.Eagerly,
        updatePeriod: Duration = defaultUpdateDuration
    ): StateFlow<Long> {
        // The initial value is read synchronously here, so the StateFlow always has a value before
        // the first tick. After that, StateFlow itself drops consecutive equal values.
        return getBytesDownloadedAsFlow(updatePeriod)
            .stateIn(scope, started, bytesDownloaded)
    }

    /**
     * Taken from the constructor snapshot, so it is not refreshed from the manager like
     * bytesDownloaded.
     */
    val contentLength: Long
        get() = download.contentLength

    val data: ByteArray
        get() = request.data

    val id: String
        get() = download.id

    /**
     * The video id decoded from the download id; differs from id for playlist downloads.
     */
    val videoId: String
        get() = download.downloadVideoId

    val mimeType: String?
        get() = request.mimeType

    /**
     * The flags come from the manager as a whole, not from this download, so every wrapper sharing
     * a manager reports the same result.
     */
    val notMetRequirements: DownloadRequirements
        get() = DownloadRequirements(
            requirements = downloadManager.notMetRequirements
        )

    @JvmInline
    value class DownloadRequirements(val requirements: Int) {

        val isAllRequirementsAreMet: Boolean
            get() = requirements == 0

        // Each check masks one bit. For example, with NETWORK and DEVICE_CHARGING unmet,
        // isNetworkRequired and isChargingRequired are true, while isAllRequirementsAreMet is
        // false because the mask is nonzero.
        val isNetworkRequired: Boolean
            get() = requirements and Requirements.NETWORK != 0

        val isUnmeteredNetworkRequired: Boolean
            get() = requirements and Requirements.NETWORK_UNMETERED != 0

        val isIdleRequired: Boolean
            get() = requirements and Requirements.DEVICE_IDLE != 0

        val isChargingRequired: Boolean
            get() = requirements and Requirements.DEVICE_CHARGING != 0

        val isStorageNotLowRequired: Boolean
            get() = requirements and Requirements.DEVICE_STORAGE_NOT_LOW != 0
    }

    val percentDownloaded: Float
        get() = findCurrentDownload().percentDownloaded

    fun getPercentDownloadedAsFlow(updatePeriod: Duration = defaultUpdateDuration): Flow<Float> {
        return flowOnDispatcherIO(
            tickerFlow(updatePeriod)
                .map { percentDownloaded }
        )
    }

    fun getPercentDownloadedAsStateFlow(
        scope: CoroutineScope,
        started: SharingStarted = SharingStarted.Eagerly,
        updatePeriod: Duration = defaultUpdateDuration
    ): StateFlow<Float> {
        return getPercentDownloadedAsFlow(updatePeriod)
            .stateIn(scope, started, percentDownloaded)
    }

    /**
     * The request comes from the snapshot, so uri, data and mimeType never change over this
     * object's lifetime.
     */
    val request: DownloadRequest
        get() = download.request

    /**
     * This is read fresh on each access and throws IllegalStateException through fromDownload if
     * the integer state has no enum entry.
     */
    val state: State
        get() = State.fromDownload(findCurrentDownload())

    fun getStateOfDownloadAsFlow(updatePeriod: Duration = defaultUpdateDuration): Flow<State> {
        return flowOnDispatcherIO(
            tickerFlow(updatePeriod)
                .map { state }
        )
    }

    fun getStateOfDownloadAsStateFlow(
        scope: CoroutineScope,
        started: SharingStarted = SharingStarted.Eagerly,
        updatePeriod: Duration = defaultUpdateDuration
    ): StateFlow<State> = getStateOfDownloadAsFlow(updatePeriod).stateIn(scope, started, state)

    enum class State(private val downloadState: Int) {
        QUEUE(Download.STATE_QUEUED),
        STOPPED(Download.STATE_STOPPED),
        DOWNLOADING(Download.STATE_DOWNLOADING),
        COMPLETED(Download.STATE_COMPLETED),
        FAILED(Download.STATE_FAILED),
        REMOVING(Download.STATE_REMOVING),
        RESTARTING(Download.STATE_RESTARTING);

        companion object {
            fun fromDownload(download: Download): State {
                // Entries are matched by their Media3 state constant through a linear scan. A
                // state missing from the list fails checkNotNull with the message "Unknown state:"
                // followed by the number.
                return checkNotNull(values().firstOrNull { it.downloadState == download.state }) {
                    "Unknown state:" + download.state
                }
            }
        }

        // RESTARTING has no helper property, so code has to compare against it directly.
        val isQueued: Boolean
            get() = this == QUEUE

        val isPaused: Boolean
            get() = this == STOPPED

        val isDownloading: Boolean
            get() = this == DOWNLOADING

        val isCompleted: Boolean
            get() = this == COMPLETED

        val isFailed: Boolean
            get() = this == FAILED

        val isRemoving: Boolean
            get() = this == REMOVING
    }

    /**
     * This reads the constructor snapshot, whereas state reads the manager's current copy, so the
     * two can disagree while a download progresses.
     */
    val isTerminalState: Boolean
        get() = download.isTerminalState
}
