/*
 * Runs the downloads list screen: it keeps the shown items, the edit mode and the set of selected
 * video ids in one state flow, and turns UI actions into download-feature calls, analytics events
 * and one-shot side effects. At creation, two coroutines start. One copies the item list from the
 * factory into state and re-collects it on each update event. The other refreshes downloads
 * whenever connectivity comes back. The delete helpers look up ids in the current state and expand
 * a series into its episodes. `Factory` builds the view model with a `SavedStateHandle` taken from
 * the creation extras.
 */
package one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.content.ContentPositionEvent
import gpm.tnt_premier.feature.analytics.events.content.ContentSeriesShowClickEvent
import gpm.tnt_premier.feature.analytics.events.content.VideoEventContext
import gpm.tnt_premier.features.downloads.DownloadFeature

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import one.premier.base.redux.viewmodels.BaseUdfViewModel
import one.premier.core.connectivity.ConnectivityStateFeature
import one.premier.core.connectivity.entity.ConnectivityState
import one.premier.features.downloads.ui_handheld.profile_downloads.domain.providers.DownloadUiStateItemsListFactory
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.compose.list.DownloadListType
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadSingleItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.entity.list.DownloadTvSeriesItemUiState
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadListAction
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadListActionSideEffect
import one.premier.features.downloads.ui_handheld.profile_downloads.ui.viewmodels.list.entity.DownloadsListViewState
import one.premier.features.downloads.ui_handheld.profile_downloads.utils.logger
import one.premier.features.downloads.ui_handheld.shared.domain.providers.DownloadsListUpdateEventsProvider
import one.premier.features.downloads.ui_handheld.shared.ui.entity.DownloadButtonStatus

import org.koin.java.KoinJavaComponent

/**
 * The initial state carries only the title; the items and the selection are filled in later by the
 * collectors in `init` and by `dispatch`.
 */
internal class DownloadsListViewModel(
    savedStateHandle: SavedStateHandle,
    title: String,
    listType: DownloadListType,
) : BaseUdfViewModel<DownloadsListViewState, DownloadListAction, DownloadListActionSideEffect>(
    savedStateHandle = savedStateHandle,
    initialState = DownloadsListViewState(title = title),
) {

    /**
     * All four dependencies are lazy Koin lookups, resolved on first access, which happens inside
     * `init` because they are declared above it.
     */
    private val downloadsListUpdateEventsProvider by KoinJavaComponent.getKoin().inject<DownloadsListUpdateEventsProvider>()

    private val connectivityStateFeature by KoinJavaComponent.getKoin().inject<ConnectivityStateFeature>()

    private val downloadFeature by KoinJavaComponent.getKoin().inject<DownloadFeature>()

    private val downloadUiStateItemsListFactory by KoinJavaComponent.getKoin().inject<DownloadUiStateItemsListFactory>()

    init {
        // Refreshes once at creation, so the list does not wait for a connectivity change to get
        // fresh data.
        downloadFeature.refreshDownloads()
        viewModelScope.launch {
            // `combine` emits the latest list whenever either flow emits, so each update event
            // pushes the current list into state again; `onStart` emits `Unit` so the first list
            // goes through without waiting for an event, and `collectLatest` drops a pending state
            // update when a newer list arrives.
            downloadUiStateItemsListFactory.create(listType)
                .combine(
                    downloadsListUpdateEventsProvider.downloadItemsUpdateEventsFlow.onStart<Any> { emit(Unit) }
                ) { itemsList, _ -> itemsList }
                .collectLatest { itemsList ->
                    internalStateFlow.update { it.copy(items = itemsList) }
                }
        }
        // Only changes between connected and disconnected pass `distinctUntilChanged`; if the
        // first value collected is already connected, a refresh runs right after the one above.
        viewModelScope.launch {
            connectivityStateFeature.state.map { it is ConnectivityState.Active }
                .distinctUntilChanged()
                .collectLatest { isConnected ->
                    if (isConnected) downloadFeature.refreshDownloads()
                }
        }
    }

    /**
     * Handles each action on the caller's thread; only `OnDownloadAgainClicked` launches a
     * coroutine, and the `return`s inside the download-button branch leave the whole method.
     */
    override fun dispatch(action: DownloadListAction) {
        logger.v { "<DL> Received action: $action" }
        when (action) {
            is DownloadListAction.OnEditButtonClicked -> setEditing(isEditing = !stateValue.isEditing)
            is DownloadListAction.OnDeleteSelectedItemsButtonClicked -> emitSideEffect(DownloadListActionSideEffect.ShowDeleteSelectedItemsDialog)
            is DownloadListAction.OnDeleteAllButtonClicked -> emitSideEffect(DownloadListActionSideEffect.ShowDeleteAllItemsDialog)
            is DownloadListAction.ListItem.OnItemClicked -> {
                val itemUiState = action.item
                val itemIndex = action.index
                // Captured before the analytics `when` and reused below to choose between opening
                // the series screen and playing a single video.
                val isTvSeries = itemUiState is DownloadTvSeriesItemUiState

                when (itemUiState) {
                    is DownloadTvSeriesItemUiState -> {
                        // The position is one-based here: a series at index 0 is reported as
                        // position 1, while single videos below get the raw index.
                        ContentSeriesShowClickEvent(
                            channelId = itemUiState.channelId,
                            positionInList = itemIndex + 1,
                            contentType = itemUiState.type.orEmpty(),
                            abVariant = itemUiState.responseModelTag,
                        ).send()
                    }

                    else -> {
                        // Reports the zero-based index, so the first item is sent as 0, unlike the
                        // series event above.
                        ContentPositionEvent(
                            index = itemIndex,
                            action = EventAction.ELEMENT_CLICK,
                            label = EventLabel.VIDEO,
                            context = VideoEventContext.DOWNLOADS,
                            channelId = itemUiState.channelId,
                            contentId = itemUiState.videoId,
                            contentType = itemUiState.type.orEmpty(),
                        ).send()
                    }
                }
                // Leaves edit mode and clears the selection before any navigation side effect is
                // emitted.
                setEditing(false)

                if (isTvSeries) {
                    // isTvSeries was computed from the same item, so itemUiState is smart-cast to
                    // DownloadTvSeriesItemUiState here.
                    emitSideEffect(
                        DownloadListActionSideEffect.OpenSeriesListScreen(
                            item = itemUiState
                        )
                    )
                } else {
                    // Checks whether the video can be played locally; any unavailable single video
                    // gets the expired-video dialog, whatever the reason it is unavailable.
                    val isVideoDownloaded = downloadFeature.isDownloadAvailable(videoId = itemUiState.videoId)
                    if (isVideoDownloaded) {
                        emitSideEffect(DownloadListActionSideEffect.PlayDownloadedVideo(videoId = itemUiState.videoId))
                    } else {
                        emitSideEffect(DownloadListActionSideEffect.ShowErrorDialog.VideoExpired(videoId = itemUiState.videoId))
                    }
                }
            }
            is DownloadListAction.ListItem.OnDownloadButtonClicked -> {

                val clickedItemModelVideoId = action.item.videoId

                // Only single items have a download button state; a series click is logged and
                // ignored.
                val buttonStatus = when (val clickedItem = action.item) {
                    is DownloadSingleItemUiState -> {
                        clickedItem.buttonState.downloadStatus
                    }
                    is DownloadTvSeriesItemUiState -> {
                        logger.v { "<DL> There are no buttons for TV series, but still, stay vigilant!" }
                        return
                    }
                }

                // A null status means the button has no state to act on, so nothing is called.
                if (buttonStatus == null) return

                // Reads the stored download by id; an id with no stored item is only logged.
                val videoItemContent = downloadFeature.getDownloadItem(videoId = clickedItemModelVideoId)

                if (videoItemContent == null) {
                    logger.w { "<DL> Attempt to perform action on a non-existent modelId: $clickedItemModelVideoId."}
                    return
                }

                // An expired license takes priority: the expired dialog is shown and the button
                // status is not acted on.
                val isVideoExpired = videoItemContent.isLicenseExpired()

                if (isVideoExpired) {
                    emitSideEffect(DownloadListActionSideEffect.ShowErrorDialog.VideoExpired(videoId = videoItemContent.videoId))
                } else {
                    // In progress pauses, paused resumes and an error retries; any other status,
                    // such as a finished download, does nothing.
                    when (buttonStatus) {
                        is DownloadButtonStatus.InProgress -> {
                            downloadFeature.pauseDownload(videoId = videoItemContent.videoId)
                        }
                        is DownloadButtonStatus.Paused -> {
                            downloadFeature.resumeDownload(videoId = videoItemContent.videoId)
                        }
                        is DownloadButtonStatus.Error -> {
                            downloadFeature.resumeFailedDownload(videoId = videoItemContent.videoId)
                        }
                        else -> Unit
                    }
                }
            }
            is DownloadListAction.ListItem.OnCheckboxClicked -> {
                // The selection is kept by video id, so checking and unchecking add or remove that
                // id without touching the item list.
                val selectedId = action.item.videoId
                if (action.isChecked) {
                    internalStateFlow.update { it.copy(selectedItems = it.selectedItems + selectedId) }
                } else {
                    internalStateFlow.update { it.copy(selectedItems = it.selectedItems - selectedId) }
                }
            }
            is DownloadListAction.ListItem.OnSwipedToStart -> {
                val modelId = action.item.videoId
                // A swipe does not delete anything yet; confirming the dialog comes back as
                // `OnConfirmClicked` and deletes through `deleteItemByVideoId`.
                emitSideEffect(DownloadListActionSideEffect.ShowDeleteConfirmationDialog(videoId = modelId))
            }
            is DownloadListAction.DownloadErrorDialog.OnRetryClicked -> {
                val downloadModelId = action.videoId
                // Calls the same retry path as the error button state above, without checking the
                // license first.
                downloadFeature.resumeFailedDownload(videoId = downloadModelId)
            }
            is DownloadListAction.DownloadErrorDialog.OnDeleteClicked -> {
                val downloadedVideoId = action.videoId
                deleteItemByVideoId(videoId = downloadedVideoId)
            }
            is DownloadListAction.DownloadErrorDialog.OnDownloadAgainClicked -> {
                val modelIdReloadedDownloadItem = action.videoId
                // Runs in `viewModelScope`, so the reload is cancelled if the view model is
                // cleared before it finishes.
                viewModelScope.launch {
                    downloadFeature.reloadDownload(videoId = modelIdReloadedDownloadItem)
                }
            }
            is DownloadListAction.ConfirmDeleteDialog.OnConfirmClicked -> {
                deleteItemByVideoId(videoId = action.videoId)
            }
            is DownloadListAction.ConfirmDeleteDialog.OnConfirmDeleteSelectedItemsClicked -> {
                // Intersects the current items with the selected ids; a selected id whose item has
                // already left the list is skipped.
                stateValue.items
                    .filter { it.videoId in stateValue.selectedItems }
                    .forEach { item -> deleteDownloadedItem(downloadedItem = item) }
                // Clears the selection along with edit mode, so stale ids are not kept after
                // deletion.
                setEditing(isEditing = false)
            }
            is DownloadListAction.ConfirmDeleteDialog.OnConfirmDeleteAllItemsClicked -> {
                // Takes a snapshot of the items, so the loop works on a fixed list even if the
                // collectors update state while it runs.
                stateValue.items.toList()
                    .forEach { item -> deleteDownloadedItem(downloadedItem = item) }
                setEditing(isEditing = false)
                // Shown right after the delete calls are issued, before the list update events
                // arrive.
                emitSideEffect(DownloadListActionSideEffect.ShowAllItemsDeletedMessage)
            }
            // Side effects are actions too, but dispatch has nothing to do for them.
            is DownloadListActionSideEffect -> Unit
        }
    }

    /**
     * Works only for ids present in the current state; an unknown id returns without any call or
     * log.
     */
    private fun deleteItemByVideoId(videoId: String) {
        val item = stateValue.items
            .find { it.videoId == videoId }
            ?: return
        deleteDownloadedItem(downloadedItem = item)
    }

    /**
     * A series has no single video to delete, so each of its episodes is deleted one by one
     * through the same feature call.
     */
    private fun deleteDownloadedItem(downloadedItem: DownloadItemUiState) {
        when (downloadedItem) {
            is DownloadSingleItemUiState -> {
                downloadFeature.deleteDownloadedVideo(
                    videoId = downloadedItem.videoId,
                )
            }
            is DownloadTvSeriesItemUiState -> {
                downloadedItem.episodesList
                    .map { it.videoId }
                    .forEach { downloadFeature.deleteDownloadedVideo(videoId = it) }
            }
        }
    }

    /**
     * Both entering and leaving edit mode reset the selection, so a new edit session always starts
     * with nothing checked.
     */
    private fun setEditing(isEditing: Boolean) {
        internalStateFlow.update { it.copy(selectedItems = emptySet(), isEditing = isEditing) }
    }

    /**
     * Passes the title and list type straight to the constructor; only the `SavedStateHandle`
     * comes from the creation extras.
     */
    class Factory(
        private val title: String,
        private val listType: DownloadListType,
    ) : ViewModelProvider.Factory {

        /**
         * Returns a `DownloadsListViewModel` whatever `modelClass` is requested and casts it to
         * `T`.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ) : T {
            return DownloadsListViewModel(
                savedStateHandle = extras.createSavedStateHandle(),
                title = title,
                listType = listType,
            ) as T
        }
    }
}
