/*
 * Tracks the download of one item for one profile and publishes its progress as LiveData for
 * observers. Subclasses supply the actual downloader calls (start, pause, quality choice, info
 * lookup), and this base class turns their raw DownloadInfo into a DownloadTaskStates value.
 * initialize posts Prepare, then asks the subclass for the current info on the given scope and
 * maps it to a task state. updateProfile changes the profile, rewrites the meta info's profile
 * list and runs initialize again.
 */
package gpm.tnt_premier.featureDownloads.downloads.common.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import gpm.tnt_premier.downloads.businesslayer.DownloadError
import gpm.tnt_premier.downloads.businesslayer.DownloadTaskStates
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadableContent
import gpm.tnt_premier.objects.DownloadMetaInfo
import gpm.tnt_premier.objects.account.subscriptions.SubscriptionsPurchaseResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.QualitySize

abstract class AbstractDownloadTask(
    val scope: CoroutineScope,
    val metaInfoAdapater: IMetaInfoAdapater,
    var profileId: String?,
    val itemId: String,
    val filmType: String?,
    val canDownload: Boolean,
    val info: DownloadMetaInfo,
) {
    var downloableContent: List<DownloadableContent>? = null
    var qualitySizes: List<QualitySize>? = null
    var subscriptionList: List<SubscriptionsPurchaseResponse>? = null
    /**
     * Writes go through postValue, so any thread may update it; state() hands out the read-only
     * view.
     */
    val state: MutableLiveData<DownloadTaskStates> = MutableLiveData<DownloadTaskStates>()

    abstract fun isNeedWifi(): Boolean

    abstract fun downloadInfo(forProfileId: String?): DownloadInfo?

    abstract fun pause()
    abstract fun resume()

    abstract fun deactivate()
    abstract fun activate()

    abstract fun start()
    abstract fun downloadWithQuality(qualityType: Int, downloadSize: Long)

    fun contentId(): String? {
        return info.tvSeriesInfo?.id
    }

    fun filmType(): String? {
        return filmType
    }

    fun profileId(): String? = profileId

    fun filmVideoId(): String = itemId

    /**
     * Null, empty or whitespace-only ids all count as having no profile.
     */
    fun hasProfile(): Boolean = profileId.isNullOrBlank().not()

    fun initialize() {
        // Prepare is posted at once and is replaced when the launched lookup finishes; a task that
        // cannot download goes straight to Unavailable.
        if (canDownload) {
            updateState(DownloadTaskStates.Prepare)

            scope.launch {
                val info = downloadInfo(profileId)

                updateState(info)
            }
        } else if (canDownload.not()) {
            updateState(DownloadTaskStates.Unavailable)
        }
    }

    fun checkDownloadProfile(download: DownloadInfo?): Boolean {
        // Yields false when the download is null, its data does not deserialize, the profile list
        // is null, or the current profile is not in it.
        return metaInfoAdapater.deserializeMetaInfo(download?.data)?.profileIds?.contains(profileId()) ?: false
    }

    fun updateProfile(newProfileId: String?) {
        // An unchanged profile returns early, so no extra Prepare or lookup is triggered.
        if (profileId() == newProfileId) {
            return
        }
        profileId = newProfileId
        // A null profile leaves the meta info with an empty profile list.
        info.profileIds = newProfileId?.let { listOf(it) } ?: emptyList()
        initialize()
    }

    fun moveToAvailable() {
        updateState(DownloadTaskStates.Available(profileId(), filmVideoId()))
    }

    fun moveToPrepare() {
        updateState(DownloadTaskStates.Prepare)
    }

    fun moveToNetworkError() {
        updateState(DownloadError.NoNetworkError(0f))
    }

    fun start(delayMs: Long) {
        scope.launch {
            // The delay runs on the scope's dispatcher, and start() itself always runs on the main
            // thread.
            delay(delayMs)

            withContext(Dispatchers.Main) {
                start()
            }
        }
    }

    fun state(): LiveData<DownloadTaskStates> = state

    // Maps the downloader's raw state, stop and failure codes to a task state
    fun updateState(info: DownloadInfo?) {
        // The downloader reports 0–100 and task states use 0–1, so 50 becomes 0.5; null info gives
        // 0.
        var percent = (info?.percent ?: 0f) / 100

        // Null info or an unlisted state code falls through to Available.
        val state = when (info?.state) {
            3 -> DownloadTaskStates.Completed
            2 -> DownloadTaskStates.InProgress(percent);
            1 -> {
                when (info?.stopReason) {
                    1 -> DownloadTaskStates.Queued(percent)
                    2 -> DownloadTaskStates.OnPause(percent)
                    4 -> DownloadError.NoNetworkError(percent)
                    3 -> DownloadTaskStates.NeedWiFi
                    else -> DownloadTaskStates.OnPause(percent)
                }
            }

            0 -> when (info?.stopReason) {
                4 -> DownloadError.NoNetworkError(percent)
                else -> DownloadTaskStates.Queued(percent)
            }

            5 -> DownloadTaskStates.OnRemove(percent)
            // Only failure code 5 keeps its percent as a storage error; other failures give
            // UnknownError with no percent.
            4 -> when (info?.failureReason) {
                5 -> DownloadError.NotEnoughStorageError(percent)
                else -> DownloadError.UnknownError(null)
            }

            else -> DownloadTaskStates.Available(profileId(), filmVideoId())
        }

        updateState(state)
    }

    fun updateState(newState: DownloadTaskStates) {
        // postValue coalesces, so if several states are posted before the main thread runs,
        // observers see only the last one.
        this.state.postValue(newState)
    }

    fun withNewProfile(original: List<String>?, newProfile: String?): List<String> {
        // The set removes duplicates, so ["a","b"] plus "a" stays two entries, and the input order
        // is not kept.
        return (original?.toHashSet() ?: hashSetOf<String>()).apply {
            newProfile?.let { add(it) }
        }.toList()
    }

    interface IMetaInfoAdapater {

        /**
         * Converts meta info to and from the bytes held in DownloadInfo.data.
         */
        fun serializeMetaInfo(info: DownloadMetaInfo?): ByteArray?

        fun deserializeMetaInfo(data: ByteArray?): DownloadMetaInfo?
    }
}
