/*
 * Runs a screen where the user picks a video quality track to download, with disk usage and a "use
 * last quality for all" switch. The tracks are sorted once from the screen arguments. The
 * selection and the storage figures live in two state flows, which are merged with the download
 * manager's configuration event into one view state. A confirmed pick sends the track index
 * through the result dispatcher and then navigates back. Dismissing without a pick sends a failed
 * result with index -1, and storage figures refresh only if this object is registered as a
 * lifecycle observer.
 */
package gpm.tnt_premier.features.downloads.renritec.presentation.selector

import android.content.Context
import android.text.format.Formatter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.features.downloads.renritec.PremierVideoDownloadManager
import gpm.tnt_premier.features.downloads.renritec.R
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.SelectDownloadTrackViewModel.SelectDownloadTrackScreenViewState.DownloadTrack
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.SelectDownloadTrackViewModel.SelectDownloadTrackScreenViewState.StorageSpaceInfo
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.navigation.SelectDownloadTrackScreenArgs
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.navigation.SelectDownloadTrackScreenResult
import gpm.tnt_premier.features.downloads.renritec.presentation.selector.utils.toSortedDownloadTracks
import gpm.tnt_premier.features.downloads.renritec.utils.StorageSpaceHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import one.premier.base.injector.Injector
import one.premier.base.manager.toast.ToastManager
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.BackRouter
import one.premier.base.player.quality.VideoQuality
import ru.renritec.player.offline.PlayerDownloadService

/**
 * Every collaborator except args has a default, taken from the injector or a singleton, so tests
 * can pass fakes through the constructor.
 */
internal class SelectDownloadTrackViewModel(
    private val args: SelectDownloadTrackScreenArgs,
    private val context: Context = Injector.inject(null, Context::class.java),
    private val backRouter: BackRouter = Injector.inject(null, BackRouter::class.java),
    private val toastManager: ToastManager = Injector.inject(null, ToastManager::class.java),
    private val downloadManager: PremierVideoDownloadManager = Injector.inject(null, PremierVideoDownloadManager::class.java),
    private val analyticsTracker: SelectDownloadTrackAnalyticsTracker = SelectDownloadTrackAnalyticsTracker(args),
    private val storageSpaceHelper: StorageSpaceHelper = StorageSpaceHelper.instance,
    private val screenResultDispatcher: ScreenResultDispatcher = Injector.inject(null, ScreenResultDispatcher::class.java),
): ViewModel(), DefaultLifecycleObserver {

    /**
     * Built once at construction and never changed; an empty result makes init leave the screen at
     * once.
     */
    private val tracks = args.trackInfos.toSortedDownloadTracks(context)
    /**
     * Set only by a successful download click. It blocks repeat clicks and stops onDismiss from
     * sending a second, failed result.
     */
    private var downloadConfirmed: Boolean = false

    private val selectedTrackFlow = MutableStateFlow<DownloadTrack?>(null)

    /**
     * Reads disk space during construction, so the initial view state already has real figures.
     */
    private val storageSpaceInfoFlow = MutableStateFlow(buildStorageSpaceInfo())

    // Rebuilt whenever the selection, the storage info or the download configuration changes.
    val viewState: StateFlow<SelectDownloadTrackScreenViewState> = merge(
        selectedTrackFlow.drop(count = 1),
        storageSpaceInfoFlow.drop(count = 1),
        downloadManager.onConfigurationChangedEvent.drop(count = 1),
    )
        .map {
            // Reads the current value of each flow instead of the emitted item, so a change from
            // any source yields a state with every latest value. Each source's first emission is
            // dropped because initialValue already covers it.
            SelectDownloadTrackScreenViewState(
                tracks = tracks,
                selectedTrack = selectedTrackFlow.value,
                storageSpaceInfo = storageSpaceInfoFlow.value,
                isNeedUseLastQualityForAll = downloadManager.useLastDownloadQuality,
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = SelectDownloadTrackScreenViewState(
                tracks = tracks,
                selectedTrack = selectedTrackFlow.value,
                storageSpaceInfo = storageSpaceInfoFlow.value,
                isNeedUseLastQualityForAll = downloadManager.useLastDownloadQuality,
            ),
        )

    /**
     * Runs after the property initializers, so viewState is already collecting when the screen may
     * be closed here.
     */
    init {
        analyticsTracker.trackShowDialog()
        if (tracks.isEmpty()) {
            backRouter.back()
            toastManager.show(messageResId = R.string.downloads_renritec_track_not_selected)
        }
    }

    private fun buildStorageSpaceInfo(): StorageSpaceInfo {
        val downloadDirPath = PlayerDownloadService.configInstance.downloadDirectory.absolutePath
        val spaceInfo = storageSpaceHelper.getSpaceInfo(path = downloadDirPath)
        val free = spaceInfo.free
        // A fraction, not a percentage: 30 GB used of 120 GB gives 0.25. Because this is float
        // division, a total of zero yields NaN or Infinity rather than throwing.
        val usedPercent = spaceInfo.used.toFloat() / spaceInfo.total
        val criticalStorageProgress = args.criticalStorageProgress
        val availableSpaceHumanText = context.getString(
            R.string.downloads_renritec_storage_status,
            Formatter.formatFileSize(context, free),
            Formatter.formatFileSize(context, spaceInfo.total),
        )
        // The critical threshold is passed through from the arguments unchanged, without comparing
        // it against usage here.
        return StorageSpaceInfo(usedPercent, criticalStorageProgress, availableSpaceHumanText)
    }

    /**
     * Expected to be called whenever the screen closes. After a confirmed download it does
     * nothing, because the success result was already sent.
     */
    fun onDismiss() {
        if (!downloadConfirmed) {
            val resultData = SelectDownloadTrackScreenResult(
                trackIndex = -1,
                isSuccess = false,
                identifier = args.identifier,
            )
            screenResultDispatcher.dispatch(resultData)
        }
    }

    fun onDownloadButtonClick() {
        if (downloadConfirmed) {
            return
        }
        analyticsTracker.trackDownloadButtonClick()
        val index = selectedTrackFlow.value?.index
        if (index == null) {
            analyticsTracker.trackRejectSelectTrack()
            toastManager.show(messageResId = R.string.downloads_renritec_track_not_selected)
        } else {
            // Set before dispatching, so a second click, or the dismissal triggered by back(),
            // cannot send another result.
            downloadConfirmed = true
            val resultData = SelectDownloadTrackScreenResult(
                trackIndex = index,
                isSuccess = true,
                identifier = args.identifier,
            )
            screenResultDispatcher.dispatch(resultData)
            // Navigates only after the result is dispatched, so the receiver gets the index before
            // the screen goes away.
            backRouter.back()
        }
    }

    /**
     * A null track clears the selection but leaves the manager's lastDownloadQuality as it was.
     */
    fun onDownloadTrackSelected(track: DownloadTrack?) {
        selectedTrackFlow.value = track
        track?.quality?.let { downloadManager.lastDownloadQuality = it }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Re-reads disk space, for example after the user has freed storage in another app. This
        // only happens if the view model is added as an observer of a lifecycle.
        storageSpaceInfoFlow.update { buildStorageSpaceInfo() }
    }

    fun onUseLastQualityForAllSwitched(isEnabled: Boolean) {
        // Does not touch the local flows. The view state shows the new value only when one of the
        // merged sources next emits.
        downloadManager.useLastDownloadQuality = isEnabled
        analyticsTracker.trackChangeUseQualityForAllSwitcher(isEnabled = isEnabled)
    }

    data class SelectDownloadTrackScreenViewState(
        val tracks: List<DownloadTrack>,
        val selectedTrack: DownloadTrack?,
        val storageSpaceInfo: StorageSpaceInfo,
        val isNeedUseLastQualityForAll: Boolean,
    ) {

        data class DownloadTrack(
            val quality: VideoQuality,
            val title: String,
            val index: Int
        )

        /**
         * usedPercent is a 0–1 fraction, while criticalStoragePercent is an Int passed through
         * from the arguments.
         */
        data class StorageSpaceInfo(
            val usedPercent: Float,
            val criticalStoragePercent: Int,
            val availableSpaceHumanText: String,
        )
    }

    class Factory(
        private val args: SelectDownloadTrackScreenArgs,
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this view model from args, relying on an unchecked
         * cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SelectDownloadTrackViewModel(args = args) as T
        }
    }

}
