/*
 * Backs a dialog where the user picks a download quality from the tracks passed in its arguments,
 * sees free storage space, and sends the choice back through a screen-result dispatcher. The
 * chosen quality and the storage info live in two state flows. Any change to them, or a settings
 * configuration event, rebuilds the whole UI state. Storage is loaded in onResume, so the view
 * model must be added as a lifecycle observer. A submitted flag stops a dismiss after a successful
 * download from also sending a failure result.
 */
package one.premier.features.downloads.ui_handheld.download_manager.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.domain.interactors.DownloadStorageInteractor
import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadTrackDialogArgs
import gpm.tnt_premier.features.downloads.presentation.navigation.trackselector.SelectDownloadTrackDialogResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import one.premier.base.manager.toast.ToastManager
import one.premier.base.navigation.ScreenResultDispatcher
import one.premier.base.navigation.routers.BackRouter
import one.premier.base.player.quality.VideoQuality
import one.premier.features.downloads.ui_handheld.download_manager.R
import one.premier.features.downloads.ui_handheld.download_manager.domain.analytics.SelectDownloadTrackDialogAnalyticsData
import one.premier.features.downloads.ui_handheld.download_manager.domain.analytics.SelectDownloadTrackDialogAnalyticsTracker
import one.premier.features.downloads.ui_handheld.download_manager.presentation.entity.DownloadTrackSelectorUiState
import one.premier.features.downloads.ui_handheld.download_manager.presentation.entity.DownloadTrackUiState
import one.premier.features.downloads.ui_handheld.download_manager.presentation.entity.StorageUiState
import one.premier.features.downloads.ui_handheld.download_manager.presentation.entity.toDownloadTrackUiState
import one.premier.features.downloads.ui_handheld.download_manager.presentation.entity.toStorageUiState
import org.koin.java.KoinJavaComponent

class SelectDownloadTrackViewModel(
    private val args: SelectDownloadTrackDialogArgs
) : ViewModel(),
    DefaultLifecycleObserver {

    /**
     * inject returns a Lazy, so the feature is resolved only on the first access to value.
     */
    private val downloadFeature = KoinJavaComponent.getKoin().inject<DownloadFeature>()
    private val context = KoinJavaComponent.getKoin().get<Context>()
    private val backRouter = KoinJavaComponent.getKoin().get<BackRouter>()
    private val toastManager = KoinJavaComponent.getKoin().get<ToastManager>()
    private val screenResultDispatcher = KoinJavaComponent.getKoin().get<ScreenResultDispatcher>()

    private val analyticsTracker = SelectDownloadTrackDialogAnalyticsTracker(
        SelectDownloadTrackDialogAnalyticsData(
            contentId = args.contentId,
            videoId = args.videoId,
            filmType = args.filmType
        )
    )

    /**
     * Tracks are sorted ascending by quality, so the list order follows the ordering of the
     * quality values.
     */
    private val tracks: List<DownloadTrackUiState> = args.downloadTrackInfos.map { it.toDownloadTrackUiState() }
        .sortedBy { it.quality }

    /**
     * Set only after a non-null quality has been dispatched. It blocks repeated download clicks
     * and the failure result in onDismiss.
     */
    private var submitted: Boolean = false

    /**
     * Null means nothing has been chosen yet, and the download button rejects that state.
     */
    private val selectedQuality: MutableStateFlow<VideoQuality?> = MutableStateFlow(null)
    /**
     * Stays null until the first storage load started from onResume finishes.
     */
    private val storageState: MutableStateFlow<StorageUiState?> = MutableStateFlow(null)

    private val downloadStorageManager: DownloadStorageInteractor
        get() = downloadFeature.value.downloadStorageInteractor

    /**
     * Reads both flows' current values rather than the emitted one, so each rebuild reflects every
     * input. selectedTrackInfo is null when no quality is chosen or the quality matches no track.
     */
    private fun buildUiState(): DownloadTrackSelectorUiState {
        return DownloadTrackSelectorUiState(
            trackInfos = tracks,
            selectedTrackInfo = tracks.find { it.quality == selectedQuality.value },
            storageSpaceInfo = storageState.value,
            isNeedUseLastQualityForAll = downloadFeature.value.downloadVideoQualityManager.shouldUseCommonVideoQualityForAllDownloads()
        )
    }

    // Initial values are skipped: the starting state is supplied to stateIn directly.
    val screenStateFlow: StateFlow<DownloadTrackSelectorUiState> = merge(
        selectedQuality.drop(1),
        storageState.drop(1),
        downloadFeature.value.downloadSettingsManager.onConfigurationChangedEvent.drop(1)
    ).map { buildUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, buildUiState())

    /**
     * The show event is tracked even when there are no tracks. With an empty list the dialog
     * closes at once and shows a toast.
     */
    init {
        analyticsTracker.trackShowDialog()

        if (tracks.isEmpty()) {
            backRouter.back()
            toastManager.show(R.string.downloads_renritec_track_not_selected)
        }
    }

    /**
     * The failure result still carries any quality picked so far, which may be null.
     */
    fun onDismiss() {
        if (!submitted) {
            screenResultDispatcher.dispatch(
                SelectDownloadTrackDialogResult(
                    videoQuality = selectedQuality.value,
                    isSuccess = false,
                    identifier = args.identifier
                )
            )
        }
    }

    fun onDownloadButtonClick() {
        if (submitted) return
        analyticsTracker.trackDownloadButtonClick()

        // For example, tapping download before choosing anything tracks a rejection and shows a
        // toast. submitted stays false, so the user can choose and retry.
        if (selectedQuality.value == null) {
            analyticsTracker.trackRejectSelectTrack()
            toastManager.show(R.string.downloads_renritec_track_not_selected)
            return
        }
        submitted = true

        screenResultDispatcher.dispatch(
            SelectDownloadTrackDialogResult(
                videoQuality = selectedQuality.value!!,
                isSuccess = true,
                identifier = args.identifier
            )
        )
        // The result is dispatched before the dialog closes.
        backRouter.back()
    }

    fun onDownloadTrackSelected(track: DownloadTrackUiState) {
        this.selectedQuality.value = track.quality
        // Every pick also overwrites the common quality stored in the quality manager, whatever
        // the switch state is.
        downloadFeature.value.downloadVideoQualityManager.commonQualityForAllDownloads = track.quality
    }

    override fun onResume(owner: LifecycleOwner) {
        viewModelScope.launch {
            // A new load is launched on each resume, and its result replaces the previous storage
            // state.
            storageState.value = downloadStorageManager.getSpaceInfo().toStorageUiState(context, args.criticalStorageProgress)
        }
    }

    fun onUseLastQualityForAllSwitched(isEnabled: Boolean) {
        // Only the manager is updated; no local flow changes here.
        downloadFeature.value.downloadVideoQualityManager.setUseCommonVideoQualityForAllDownloads(isEnabled)
        analyticsTracker.trackChangeUseQualityForAllSwitcher(isEnabled)
    }

    /**
     * The factory is needed so the dialog args can reach the constructor. The cast is unchecked
     * because it always builds this class, whatever modelClass asks for.
     */
    class Factory(
        private val args: SelectDownloadTrackDialogArgs
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = SelectDownloadTrackViewModel(args) as T
    }
}
