/*
 * Runs one item's download as a task and publishes its status as a StateFlow of
 * DownloadTaskStates. initialize() marks the task Unavailable, or shows Prepare and then, in
 * scope, asks the subclass's downloadInfo for the current profile and maps the downloader's
 * numeric state, stop reason and failure reason onto a task state. updateProfile swaps the
 * profile, rewrites info.profileIds and runs initialize again. Subclasses supply the actions:
 * start, pause, resume and quality choice. They can use the meta info adapter to read the profile
 * ids stored in a download's data bytes.
 */
package gpm.tnt_premier.features.downloads.businesslayer.objects.models

import gpm.tnt_premier.objects.DownloadMetaInfo
import gpm.tnt_premier.objects.download.DownloadError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import tech.galvatix.player.downloader.pub.model.DownloadInfo
import tech.galvatix.player.downloader.pub.model.QualitySize

abstract class AbstractDownloadTask(
    protected val scope: CoroutineScope,
    protected val metaInfoAdapater: IMetaInfoAdapater,
    profileId: String?,
    val itemId: String,
    val filmType: String?,
    protected val canDownload: Boolean,
    val info: DownloadMetaInfo
) {
    /**
     * Mutable copy of the constructor argument; updateProfile changes it and then reinitializes.
     */
    protected var profileId: String? = profileId
    var downloadableContent: List<DownloadableContent>? = null
        protected set

    /**
     * Starts as Prepare; updateState, moveToAvailable and moveToNetworkError write it, and callers
     * get it read-only through state().
     */
    protected val state = MutableStateFlow<DownloadTaskStates>(DownloadTaskStates.Prepare)

    protected abstract fun downloadInfo(forProfileId: String?): DownloadInfo?

    /**скачать с указанием нужного качества
     * */
    abstract fun downloadWithQuality(qualityType: Int, downloadSize: Long)

    abstract fun pause()

    abstract fun resume()
    abstract fun isNeedWifi(): Boolean

    abstract fun start()

    abstract fun activate()

    abstract fun deactivate()

    fun contentId() = info.tvSeriesInfo?.id
    fun profileId() = profileId

    fun hasProfile(): Boolean {
        return !profileId().isNullOrBlank()
    }

    fun filmType(): String? = filmType

    /**
     * When canDownload is false no query is made; otherwise Prepare is shown at once and later
     * replaced by the state mapped from downloadInfo.
     */
    fun initialize() {
        if (canDownload) {
            updateState(DownloadTaskStates.Prepare)
            scope.launch {
                val download = downloadInfo(profileId)
                updateState(download)
            }
        } else {
            updateState(DownloadTaskStates.Unavailable)
        }
    }

    fun filmVideoId() = itemId

    /**
     * запуск с задержкои delayMs
     */
    fun start(delayMs: Long) {
        // The delay runs in scope's context; start() itself is then called on Dispatchers.Main.
        scope.launch {
            delay(delayMs)
            withContext(Dispatchers.Main) {
                start()
            }
        }
    }

    protected var qualitySizes: List<QualitySize>? = null

    /**
     * проверяет установлен ли профиль на загрузку
     */
    protected fun checkDownloadProfile(download: DownloadInfo?): Boolean {
        // Returns false when the download, its deserialized meta info or that info's profile ids
        // are null.
        val metaInfo = metaInfoAdapater.deserializeMetaInfo(download?.data)
        return metaInfo?.profileIds?.contains(profileId()) == true

    }

    /**
     * установить новый профиль
     */
    fun updateProfile(newProfileId: String?) {
        // An unchanged profile is a no-op, so no new query is launched; a change leaves
        // info.profileIds holding only the new id, or empty for null.
        if (profileId() == newProfileId) return
        profileId = newProfileId
        info.profileIds = if (newProfileId != null) listOf(newProfileId) else emptyList()
        initialize()
    }

    protected fun updateState(info: DownloadInfo?) {
        // Percent is scaled to a fraction, so 40f becomes 0.4f; a null info or percent gives 0.
        val progress = (info?.percent ?: 0f) / 100
        // Maps raw codes to states, for example state 1 with stopReason 3 and percent 40 yields
        // NeedWiFi(0.4f); a null info or any unlisted state yields Available.
        val state = when (info?.state) {
            1 -> {
                when (info.stopReason) {
                    1 -> DownloadTaskStates.Queued(progress)
                    3 -> DownloadTaskStates.NeedWiFi(progress)
                    4 -> DownloadTaskStates.ErrorState(DownloadError.NoNetworkError(progress))
                    else -> DownloadTaskStates.OnPause(progress)
                }
            }
            0 -> {
                if (info.stopReason == 4) {
                    DownloadTaskStates.ErrorState(DownloadError.NoNetworkError(progress))
                } else {
                    DownloadTaskStates.Queued(progress)
                }
            }
            // Only failureReason 5 keeps the progress; any other failure reports UnknownError with
            // no progress.
            4 -> {
                if (info.failureReason == 5)
                    DownloadTaskStates.ErrorState(DownloadError.NotEnoughStorageError(progress))
                else {
                    DownloadTaskStates.ErrorState(DownloadError.UnknownError(null))
                }
            }
            3 -> {
                DownloadTaskStates.Completed
            }
            2 -> {
                DownloadTaskStates.InProgress(progress)
            }
            5 -> {
                DownloadTaskStates.OnRemove(progress)
            }
            null -> {
                DownloadTaskStates.Available
            }
            else -> DownloadTaskStates.Available
        }
        updateState(state)
    }

    /**
     * Builds the union of the original list and the new profile through a HashSet, so duplicates
     * are dropped and order is not kept; for example, [a, b] plus b gives two entries.
     */
    protected fun withNewProfile(original: List<String>?, newProfile: String?): List<String> {
        val profileSet = original?.toHashSet() ?: hashSetOf()
        if(newProfile != null)
        profileSet.add(newProfile)
        return profileSet.toList()
    }

    /**
     * обновляет состояние
     */
    fun updateState(newState: DownloadTaskStates) {
        state.value = newState
    }

    /**
     * переводит в состояние доступности загрузки
     */
    fun moveToAvailable() {
        state.value = DownloadTaskStates.Available
    }

    /**
     * Progress is reset to 0 whatever the previous state was.
     */
    fun moveToNetworkError() {
        state.value =
            DownloadTaskStates.ErrorState(DownloadError.NoNetworkError(0f))
    }

    fun state(): StateFlow<DownloadTaskStates> = state


    /**
     * Converts DownloadMetaInfo to and from the byte data kept with a download;
     * checkDownloadProfile reads profile ids through deserializeMetaInfo.
     */
    interface IMetaInfoAdapater {
        fun deserializeMetaInfo(data: ByteArray?): DownloadMetaInfo?
        fun serializeMetaInfo(info: DownloadMetaInfo?): ByteArray?
    }
}
