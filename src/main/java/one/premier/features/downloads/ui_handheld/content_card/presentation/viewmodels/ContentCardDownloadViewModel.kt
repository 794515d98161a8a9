/*
 * Drives the download buttons on a content card, keyed by video id. Buttons register through
 * bindVideo and unbindVideo. buttonsBindFlow joins the download library's items, the prepare
 * queue's states and the bound ids into one state per video, and pushes each bound button's new UI
 * state to its callback. onDownloadButtonClicked reads the latest of those states and picks one
 * outcome: reject, open downloads, pause, resume, retry a failed download, or start a new one
 * through the prepare queue. Lifecycle actions clear the bindings; fragment destruction and
 * onCleared also cancel pending prepares.
 */
package one.premier.features.downloads.ui_handheld.content_card.presentation.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.downloads.DownloadFeature
import gpm.tnt_premier.features.downloads.domain.entity.downloaditem.DownloadStatus
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import valvovia.rootKoinScope

import one.premier.base.redux.viewmodels.BaseUdfViewModel
import one.premier.feature.in_app_review.api.InAppReviewFeature
import one.premier.feature.in_app_review.api.entity.TriggerType
import one.premier.features.downloads.ui_handheld.content_card.domain.DownloadsPrepareQueue
import one.premier.features.downloads.ui_handheld.content_card.domain.entity.CcDownloadItemState
import one.premier.features.downloads.ui_handheld.content_card.domain.entity.isDownloadNotAvailable
import one.premier.features.downloads.ui_handheld.content_card.domain.entity.isPendingOrPreparing
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.CcDownloadAction
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.CcDownloadButtonBind
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.CcDownloadSideEffect
import one.premier.features.downloads.ui_handheld.content_card.presentation.entity.CcDownloadUiState
import one.premier.features.downloads.ui_handheld.content_card.presentation.mappers.ContentCardDownloadButtonUiStateBuilder
import one.premier.features.downloads.ui_handheld.shared.utils.getDownloadsUiLogger

internal class ContentCardDownloadViewModel(
    savedStateHandle : SavedStateHandle,
) : BaseUdfViewModel<CcDownloadUiState, CcDownloadAction, CcDownloadSideEffect>(
    savedStateHandle = savedStateHandle,
    initialState = CcDownloadUiState(),
) {
    /**
     * Dependencies are resolved from the root Koin scope when the view model is constructed, not
     * lazily.
     */
    private val accountManager : AccountManager = rootKoinScope().get()
    private val downloadFeature : DownloadFeature = rootKoinScope().get()
    private val downloadButtonUiStateBuilder : ContentCardDownloadButtonUiStateBuilder = rootKoinScope().get()
    private val inAppReviewFeature : InAppReviewFeature = rootKoinScope().get()

    /**
     * Updates always replace the map with a new copy, so the StateFlow emits when its contents
     * change. toMutableMap keeps insertion order, so buttonsBindFlow lists videos in the order
     * they were first bound.
     */
    private val bindVideosMapFlow = MutableStateFlow<Map<String, CcDownloadButtonBind>>(linkedMapOf())

    /**
     * Reads the current snapshot, so onEach sees the bindings as they are when it runs, not as
     * they were when combine produced the list.
     */
    private val bindVideosMap : Map<String, CcDownloadButtonBind>
        get() = bindVideosMapFlow.value

    /**
     * Each view model owns its own prepare queue, backed by the same download feature.
     */
    private val downloadsPrepareQueue = DownloadsPrepareQueue(
        downloadFeature = downloadFeature,
    )

    /**
     * Re-emits whenever the download list, the prepare states or the set of bound ids changes.
     * Each bound id gets the first matching download item and prepare state, or null for each.
     * flowOn moves only the upstream combining to IO; onEach runs in viewModelScope. Eager sharing
     * keeps .value current for click handling even when nothing collects the flow.
     */
    val buttonsBindFlow : StateFlow<List<CcDownloadItemState>> = combine(
        downloadFeature.downloadItemsListFlow,
        downloadsPrepareQueue.getDownloadPrepareStatesFlow(),
        bindVideosMapFlow.map { it.keys },
    ) { downloadItems, downloadPrepareStates, videoIds ->
        videoIds.map { videoId ->
            CcDownloadItemState(
                videoId = videoId,
                downloadItem = downloadItems.firstOrNull { downloadItem -> downloadItem.videoId == videoId },
                downloadPrepareState = downloadPrepareStates.firstOrNull { it.videoId == videoId },
            )
        }
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onEach { itemStates ->
            // Unbind old or invalid videos
            itemStates.forEach {
                // A video can still be in the emitted list after unbindVideo has removed it from
                // the map; in that case its prepare work is released from the queue.
                if (!bindVideosMap.containsKey(it.videoId)) {
                    downloadsPrepareQueue.unbindDownloadPrepare(it.videoId)
                }
                // Each bound button shows its video's state.
                bindVideosMap[it.videoId]?.let { bind ->
                    bind.onUpdate(downloadButtonUiStateBuilder.build(bind.type, it, bind.film?.canDownload).topButtonState)
                }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )

    /**
     * Setup downloading video id when user starts downloading
     */
    fun setDownloadingVideoId(videoId : String?) {
        // Changes only currentDownloadingVideoId in the base class's state; every other field is
        // copied unchanged.
        internalStateFlow.update { currentState ->
            currentState.copy(
                currentDownloadingVideoId = videoId,
            )
        }
    }

    /**
     * Visible only if the video explicitly allows download (a null allowDownload gives false),
     * both film and video id are present, and the profile is not a child profile.
     */
    fun isEpisodeDownloadButtonVisible(film : Film?, filmVideo : FilmVideo?) : Boolean {
        val videoId = filmVideo?.id
        val isChildProfile = accountManager.isChildProfile()
        return filmVideo?.allowDownload == true && film != null && !videoId.isNullOrBlank() && !isChildProfile
    }

    /**
     * Checks the film type name instead of allowDownload. A null film gives a null type, so the
     * button is hidden.
     */
    fun isMovieDownloadButtonVisible(film : Film?, filmVideo : FilmVideo?) : Boolean {
        val videoId = filmVideo?.id
        val isChildProfile = accountManager.isChildProfile()
        return film?.type?.name == "movie" && !videoId.isNullOrBlank() && !isChildProfile
    }

    /**
     * Binding an id that is already bound replaces the earlier binding, so only the latest
     * callback receives updates.
     */
    fun bindVideo(bindData : CcDownloadButtonBind) {
        getDownloadsUiLogger().debug("bindVideo ${bindData.videoId}")
        bindVideosMapFlow.update { currentBindVideos ->
            currentBindVideos.toMutableMap().apply {
                set(bindData.videoId, bindData)
            }
        }
    }

    /**
     * Removing an unknown id leaves the contents equal, so the StateFlow does not emit.
     */
    fun unbindVideo(videoId : String) {
        getDownloadsUiLogger().debug("unbindVideo $videoId")
        bindVideosMapFlow.update { currentBindVideos ->
            currentBindVideos.toMutableMap().apply {
                remove(videoId)
            }
        }
    }

    /**
     * Performs the same cleanup as OnFragmentDestroyed.
     */
    override fun onCleared() {
        super.onCleared()

        bindVideosMapFlow.update { linkedMapOf() }
        downloadsPrepareQueue.cancelAllPendingDownloads()
    }

    /**
     * This function is called when a download button is clicked
     */
    fun onDownloadButtonClicked(videoId : String) {

        // Get video binding:
        val bindingInfo = bindVideosMapFlow.value[videoId]
        // With no binding both values are null, and the click is ignored below.
        val film = bindingInfo?.film
        val filmVideo = bindingInfo?.filmVideo

        // Single safe case: if data for video id is not found we have nothing to process
        if (film == null || filmVideo == null) {
            getDownloadsUiLogger().debug("unable to handle onDownloadButtonClicked")
            return
        }

        // Both values come from the eagerly held list. Before its first emission the list is
        // empty, and the video is treated as never downloaded.
        val downloadItem = buttonsBindFlow.value.firstOrNull { it.videoId == videoId }?.downloadItem
        val downloadPrepareState = buttonsBindFlow.value.firstOrNull { it.videoId == videoId }?.downloadPrepareState
        val downloadStatus = downloadItem?.status

        // Checked first, so repeated taps while a video is being prepared do nothing and send no
        // analytics.
        if (downloadPrepareState != null && downloadPrepareState.isPendingOrPreparing()) {
            getDownloadsUiLogger().debug("The item is already in download prepare queue, skip processing")
            return
        }

        // Runs before the status checks. For example, a COMPLETED item whose film has canDownload
        // false is rejected rather than opening downloads.
        if (( downloadPrepareState != null && downloadPrepareState.isDownloadNotAvailable() ) || !film.canDownload) {
            sendDownloadEvent(EventAction.REJECTED, VideoEventContext.DOWNLOAD, film, filmVideo)
            emitSideEffect(CcDownloadSideEffect.RejectedToDownloadVideo)
            return
        }

        if (downloadStatus == DownloadStatus.COMPLETED || downloadStatus == DownloadStatus.JUST_LOADED) {

            // Finished downloads just navigate to the downloads screen; no analytics event is
            // sent.
            emitSideEffect(CcDownloadSideEffect.OpenDownloads)
            return

        } else if (downloadStatus == DownloadStatus.DOWNLOADING) {

            // DOWNLOADING and QUEUED are handled identically: a STOP event, then pause.
            sendDownloadEvent(EventAction.ELEMENT_CLICK, VideoEventContext.STOP, film, filmVideo)
            downloadFeature.pauseDownload(videoId)
            return

        } else if (downloadStatus == DownloadStatus.QUEUED) {

            sendDownloadEvent(EventAction.ELEMENT_CLICK, VideoEventContext.STOP, film, filmVideo)
            downloadFeature.pauseDownload(videoId)
            return

        } else if (downloadStatus == DownloadStatus.STOPPED) {

            // A paused download is resumed and reported with the ON_PAUSE context.
            sendDownloadEvent(EventAction.ELEMENT_CLICK, VideoEventContext.ON_PAUSE, film, filmVideo)
            downloadFeature.resumeDownload(videoId)
            return

        } else if (downloadStatus == DownloadStatus.FAILED) {

            // If license is expired, continue processing and run tryToStartDownload to start new download
            if (downloadItem?.isLicenseExpired() == false) {
                // Try to resume download only if license is not expired
                downloadFeature.resumeFailedDownload(videoId)
                // Do not send events once if item has failed state
                return
            }
        }

        // Trigger the provided logic to determine if it's time to show review request
        inAppReviewFeature.processTrigger(TriggerType.DOWNLOAD)

        // Reached when there is no download item, when the status matches none of the branches
        // above, or when a FAILED item's license has expired or cannot be checked because the item
        // is missing. The review trigger has already fired, whether or not the start succeeds.
        if (downloadsPrepareQueue.tryToStartDownload(
            videoId = videoId,
            film = film,
            filmVideo = filmVideo,
        )) {
            // If download process is started successfully, set downloadingVideoId
            setDownloadingVideoId(videoId)
        }
    }

    companion object {
        /**
         * contentType falls back to an empty string when typeInfo is null. The film id goes out as
         * channelId and the video id as contentId.
         */
        fun sendDownloadEvent(
            eventAction : EventAction,
            context : VideoEventContext,
            film : Film,
            filmVideo : FilmVideo,
        ) {
            ContentEvent(
                action = eventAction,
                label = EventLabel.DOWNLOAD,
                context = context,
                channelId = film.id,
                contentId = filmVideo.id,
                contentType = filmVideo.typeInfo ?: "",
            ).send()
        }
    }

    override fun dispatch(action : CcDownloadAction) {
        when (action) {
            is CcDownloadAction.OnFragmentPaused -> {
                // Pausing the fragment clears the current downloading video id in the UI state.
                setDownloadingVideoId(null)
            }

            is CcDownloadAction.OnFragmentViewDestroyed -> {
                // Unbind all videos on fragment view destroyed, but don't clean up downloads prepare queue.
                bindVideosMapFlow.update { linkedMapOf() }
            }

            is CcDownloadAction.OnFragmentDestroyed -> {
                // Unbind all videos and cancel all pending downloads
                bindVideosMapFlow.update { linkedMapOf() }
                // Unlike OnFragmentViewDestroyed, this also drops pending prepares, so a queued
                // start does not continue after the screen is gone.
                downloadsPrepareQueue.cancelAllPendingDownloads()
            }

            is CcDownloadAction.UpdateDownloadingVideoId -> {
                // Lets the screen set or clear the downloading video id directly; a null value
                // clears it.
                setDownloadingVideoId(action.videoId)
            }

            // Side effects are emitted to the screen, not handled here.
            is CcDownloadSideEffect -> Unit
        }
    }
}
