/*
 * Backs the downloads screen: a Pager builds paged lists of downloaded items, and each time it
 * needs a source it asks the factory for a new list provider and wraps it in a
 * DownloadPagingSource. Delete and storage-removal actions go through that current provider and
 * then invalidate the source so the list reloads. UI state flows out as LiveData, plus a Flow for
 * failed updates. Progress changes arrive through a listener that is registered on construction
 * and removed in onCleared. downloads() must be collected before refreshDownloads or the delete
 * and removal actions run, because pagingSource is only assigned when the Pager requests a source.
 */
package gpm.tnt_premier.features.downloads.uma.presentation.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.asLiveData
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import gpm.tnt_premier.features.downloads.businesslayer.managers.DownloadManager
import gpm.tnt_premier.features.downloads.businesslayer.objects.DownloadStateModel
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadEpisodeItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadFilmItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadItem
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTvSeriesItem
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.DownloadListProvider
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.DownloadListProviderFactory
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.DownloadStateProvider
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.IDownloadListProvider
import gpm.tnt_premier.features.downloads.uma.busineslayer.providers.wrappers.DownloadChange
import gpm.tnt_premier.features.downloads.uma.busineslayer.sources.DownloadPagingSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import one.premier.base.injector.Injector
import tech.galvatix.player.downloader.pub.model.DownloadInfo

class DownloadViewModel : ViewModel() {

    /**
     * Resolved lazily on first use; stateProvider is touched in init, so it is resolved at
     * construction.
     */
    private val stateProvider: DownloadStateProvider by lazy { Injector.inject(null, DownloadStateProvider::class.java) }
    private val listProvider: DownloadListProvider by lazy { Injector.inject(null, DownloadListProvider::class.java) }
    private val listProviderFactory: DownloadListProviderFactory by lazy { Injector.inject(null, DownloadListProviderFactory::class.java) }
    private val downloadManager: DownloadManager by lazy { Injector.inject(null, DownloadManager::class.java) }

    private val downloadStateChangeData = MutableLiveData<DownloadChange.State>()
    /**
     * Replaced on every source creation and null until the first one, so calls made through ?. do
     * nothing before the list has loaded.
     */
    private var currentListProvider: IDownloadListProvider? = null
    private lateinit var pagingSource: DownloadPagingSource
    private val selectionStateData = MutableLiveData<SelectionState>(SelectionState.Nothing)
    private val deletionStateData = MutableLiveData<DeletionState>(DeletionState.Nothing)
    private val storageDurationStateData = MutableLiveData<StorageDurationState>(StorageDurationState.Nothing)
    /**
     * A default Channel() has no buffer, so send suspends until a collector receives, and
     * receiveAsFlow hands each item to only one collector.
     */
    private val errorItemChannel = Channel<AdapterDownloadItem>()

    init {
        stateProvider.registerDownloadChangeListener(::onDownloadChange)
    }

    private fun onDownloadChange(change: DownloadChange.State) {
        // Sets value directly, so the listener has to be invoked on the main thread.
        downloadStateChangeData.value = change
    }

    /**
     * Called by the Pager on the first load and after every invalidation, so each refresh swaps in
     * a new provider for the same id.
     */
    private fun createPagingSource(id: String?): DownloadPagingSource {
        val provider = listProviderFactory.createProvider(id)
        currentListProvider = provider
        pagingSource = DownloadPagingSource(provider)
        return pagingSource
    }

    fun deletionState(): LiveData<DeletionState> = deletionStateData

    fun downloadStateChange(): LiveData<DownloadChange.State> = downloadStateChangeData

    /**
     * Each call builds a new Pager with pages of 20 items, keeping at most 60 (three pages) before
     * dropping old ones; cachedIn holds loaded pages in viewModelScope so re-collecting does not
     * reload.
     */
    fun downloads(id: String? = null): LiveData<PagingData<DownloadItem>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            maxSize = 60,
        ),
        pagingSourceFactory = {
            createPagingSource(id)
        }
    ).flow
        .cachedIn(viewModelScope)
        .asLiveData()

    fun errorDownloadItemState(): Flow<AdapterDownloadItem> = errorItemChannel.receiveAsFlow()

    fun getDownloadInfoStateFlow(): StateFlow<List<DownloadInfo>> = downloadManager.downloadsHolderState()

    fun getMappedState(downloadInfo: DownloadInfo): DownloadStateModel {
        return downloadManager.getMappedState(downloadInfo)
    }

    fun getSummarySize(item: DownloadItem): Long {
        // Finds the series with the same id among the current provider's downloads and returns its
        // size; it gives 0 when there is no provider, no match, or the id belongs to a non-series
        // item.
        val filmsSeries = currentListProvider?.getDownloads()?.firstOrNull {
            it is DownloadTvSeriesItem && it.id == item.id
        }
        return filmsSeries?.size ?: 0L
    }

    fun haveDownloads(): Boolean {
        // Reads the injected listProvider, not the current one, so the answer does not depend on
        // the id passed to downloads().
        return listProvider.getDownloads().isNotEmpty()
    }

    override fun onCleared() {
        super.onCleared()
        stateProvider.unregisterDownloadChangeListener()
    }

    fun onItemDeleteCancelled(item: AdapterDownloadItem) {
        deletionStateData.value = DeletionState.Cancelled(item)
    }

    /**
     * Active observers receive Processing, then Finished, within this one call, with the removal
     * and reload request happening in between.
     */
    fun onItemDeleteConfirmed(item: AdapterDownloadItem) = with(deletionStateData) {
        value = DeletionState.Processing(item)
        currentListProvider?.removeDownload(item.downloadItem)
        refreshDownloads()
        value = DeletionState.Finished(item)
    }

    fun onItemDeleteRequested(item: AdapterDownloadItem) {
        deletionStateData.value = DeletionState.Requested(item)
    }

    /**
     * Item is followed at once by Nothing, so active observers see the selection once and an
     * observer that subscribes later gets Nothing instead of a replayed selection.
     */
    fun onItemSelected(item: DownloadItem) = with(selectionStateData) {
        value = SelectionState.Item(item)
        value = SelectionState.Nothing
    }

    fun onStorageDurationRemovalRequested(item: AdapterDownloadItem) {
        currentListProvider?.removeDownload(item.downloadItem)
        refreshDownloads()
        storageDurationStateData.value = StorageDurationState.Remove(item)
    }

    fun onStorageDurationUpdateRequested(item: AdapterDownloadItem) {
        // Update is posted only when wasItemUpdated reports true, and it is posted before
        // updateDownload runs; a thrown failure sends the item to errorItemChannel, which suspends
        // until a collector takes it.
        viewModelScope.launch {
            val id = item.downloadItem.id
            if (currentListProvider?.wasItemUpdated(id) == true) {
                storageDurationStateData.postValue(StorageDurationState.Update(item))
            }
            runCatching {
                currentListProvider?.updateDownload(item.downloadItem)
            }.onFailure {
                errorItemChannel.send(item)
            }
        }
    }

    fun onStoragePeriodExpired(item: AdapterDownloadItem) {
        storageDurationStateData.value = StorageDurationState.Processing(item)
    }

    fun refreshDownloads() {
        // Invalidation makes the Pager call createPagingSource again, so both pagingSource and
        // currentListProvider are replaced.
        pagingSource.invalidate()
    }

    fun selectionState(): LiveData<SelectionState> = selectionStateData

    fun storageDurationState(): LiveData<StorageDurationState> = storageDurationStateData

    /**
     * Stops in-progress downloads, leaves Done ones untouched, and resumes every other state,
     * passing isDownloadFailed on to each resume call.
     */
    fun toggleDownloadState(item: DownloadItem, isDownloadFailed: Boolean = false) {
        val state: DownloadStateModel.ControlState?
        val ids: List<String>

        when (item) {
            is DownloadFilmItem -> {
                ids = listOf(item.id)
                state = item.state.controlState
            }
            is DownloadEpisodeItem -> {
                ids = listOf(item.id)
                state = item.state.controlState
            }
            is DownloadTvSeriesItem -> {
                // A series acts on all its films but takes its state from the first film alone;
                // for example, with three films and the first one InProgress, all three are
                // stopped. The series needs at least one film.
                ids = item.downloadFilmItems.map { it.id }
                state = item.downloadFilmItems.first().state.controlState
            }
            else -> {
                // Other item types get no ids and a null state, which falls to the resume branch
                // but loops over nothing.
                ids = emptyList()
                state = null
            }
        }
        when (state) {
            is DownloadStateModel.ControlState.InProgress -> {
                ids.forEach(stateProvider::stop)
            }

            is DownloadStateModel.ControlState.Done -> {
                // already downloaded, nothing to toggle
            }

            else -> {
                ids.forEach { stateProvider.resume(it, isDownloadFailed) }
            }
        }
    }

    fun tryPlayDownloadItem(
        item: DownloadItem,
        onContentAvailable: (DownloadItem) -> Unit,
        onContentExpired: (DownloadItem) -> Unit,
    ) {
        // Exactly one callback runs, chosen by whether the state provider still reports the item
        // as available.
        if (stateProvider.isDownloadAvailable(item)) {
            onContentAvailable(item)
        } else {
            onContentExpired(item)
        }
    }


    /**
     * Pairs an item with its adapter position, so state emissions can point at the row they
     * concern.
     */
    data class AdapterDownloadItem(
        val downloadItem: DownloadItem,
        val position: Int,
    )

    /**
     * Delete flow: Requested leads either to Cancelled, or to Processing and then Finished.
     */
    sealed class DeletionState {
        data object Nothing : DeletionState()
        data class Requested(val item: AdapterDownloadItem) : DeletionState()
        data class Processing(val item: AdapterDownloadItem) : DeletionState()
        data class Finished(val item: AdapterDownloadItem) : DeletionState()
        data class Cancelled(val item: AdapterDownloadItem) : DeletionState()
    }

    sealed class SelectionState {
        data object Nothing : SelectionState()
        data class Item(val item: DownloadItem) : SelectionState()
    }

    /**
     * Processing is set when the storage period expires; Update and Remove report the outcome for
     * the item.
     */
    sealed class StorageDurationState {
        data object Nothing : StorageDurationState()
        data class Update(val item: AdapterDownloadItem) : StorageDurationState()
        data class Remove(val item: AdapterDownloadItem) : StorageDurationState()
        data class Processing(val item: AdapterDownloadItem) : StorageDurationState()
    }
}
