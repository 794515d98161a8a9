/*
 * Backs a downloads screen by exposing a paged list of download items and passing play,
 * pause/resume, delete and storage-period actions to providers taken from the Toothpick "app
 * scope". Each time the pager builds a paging source, it also stores the new provider and source
 * in fields. Removal, storage updates and refreshDownloads() therefore act only after downloads()
 * has started loading. A listener registered at construction feeds download progress into
 * downloadStateChange until onCleared unregisters it. Deletion moves from Requested to Processing
 * and then to Finished, or from Requested to Cancelled; storage expiry moves from Processing to
 * Update or Remove.
 */
package gpm.tnt_premier.features.download.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import gpm.tnt_premier.featureDownloads.list.model.DownloadEpisodeItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.features.download.businesslayer.providers.DownloadListProvider
import gpm.tnt_premier.features.download.businesslayer.providers.DownloadListProviderFactory
import gpm.tnt_premier.features.download.businesslayer.providers.DownloadStateProvider
import gpm.tnt_premier.features.download.businesslayer.providers.IDownloadListProvider
import gpm.tnt_premier.features.download.businesslayer.sources.DownloadPagingSource
import gpm.tnt_premier.features.download.businesslayer.wrappers.DownloadChange
import toothpick.Toothpick

class DownloadViewModel : ViewModel() {
    val diScope = Toothpick.openScope("app scope")

    /**
     * Each provider below is resolved from diScope on first access, not at construction.
     */
    val downloadStateProvider by lazy {
        diScope.getInstance(DownloadStateProvider::class.java)
    }

    val listProvider by lazy {
        diScope.getInstance(DownloadListProvider::class.java)
    }

    val downloadListProviderFactory by lazy {
        diScope.getInstance(DownloadListProviderFactory::class.java)
    }

    /**
     * Stays null until the pager builds its first source, so updates and removals made through ?.
     * are skipped until then.
     */
    var downloadListProvider: IDownloadListProvider? = null

    /**
     * Reading this before the first paging source is built throws
     * UninitializedPropertyAccessException, which is what refreshDownloads() would hit if called
     * too early.
     */
    lateinit var pagingSource: DownloadPagingSource

    private val downloadStateChange = MutableLiveData<DownloadChange.State>()
    private val selectionState = MutableLiveData<SelectionState>(SelectionState.Nothing)
    private val deletionState = MutableLiveData<DeletionState>(DeletionState.Nothing)
    private val storageDurationState =
        MutableLiveData<StorageDurationState>(StorageDurationState.Nothing)


    init {
        Toothpick.inject(this, Toothpick.openScope("app scope"))
        // Assigning value calls setValue, which LiveData allows only on the main thread.
        downloadStateProvider.registerDownloadChangeListener {
            downloadStateChange.value = it
        }
    }

    override fun onCleared() {
        super.onCleared()

        downloadStateProvider.unregisterDownloadChangeListener()
    }

    fun selectionState(): LiveData<SelectionState> =
        selectionState

    fun downloadStateChange(): LiveData<DownloadChange.State> =
        downloadStateChange

    fun deletionState(): LiveData<DeletionState> =
        deletionState

    fun storageDurationState(): LiveData<StorageDurationState> =
        storageDurationState

    /**
     * Pages hold 20 items and at most 60 are kept in memory, about three pages, before older ones
     * are dropped; cachedIn(viewModelScope) lets new observers reuse loaded pages instead of
     * reloading. A null id is passed through to the factory unchanged.
     */
    fun downloads(id: String? = null): LiveData<PagingData<DownloadItem>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            maxSize = 60,
        ),
        pagingSourceFactory = {
            // Each new paging source gets a fresh provider for the requested content
            val provider = downloadListProviderFactory.createProvider(id)
            downloadListProvider = provider
            pagingSource = DownloadPagingSource(provider)
            pagingSource
        }
    ).flow
        .cachedIn(viewModelScope)
        .asLiveData()

    /**
     * Posting Item and then Nothing makes selection a one-shot event: observers that are active
     * see both values in order, while observers that attach later see only Nothing.
     */
    fun onItemSelected(itemDownloadItem: DownloadItem) {
        selectionState.setValue(SelectionState.Item(itemDownloadItem))
        selectionState.setValue(SelectionState.Nothing)
    }

    fun tryPlayDownloadItem(
        downloadItem: DownloadItem,
        onContentAvailable: (DownloadItem) -> Unit,
        onContentExpired: (DownloadItem) -> Unit
    ) {
        // The check runs on each tap, so an item can move from playable to expired between taps.
        if (downloadStateProvider.isDownloadAvailable(downloadItem)) {
            onContentAvailable(downloadItem)
        } else {
            onContentExpired(downloadItem)
        }
    }

    fun onStoragePeriodExpired(itemDownloadItem: AdapterDownloadItem) {
        storageDurationState.setValue(StorageDurationState.Processing(itemDownloadItem))
    }

    fun onItemDeleteRequested(itemDownloadItem: AdapterDownloadItem) {
        deletionState.setValue(DeletionState.Requested(itemDownloadItem))
    }

    fun onStorageDurationUpdateRequested(itemDownloadItem: AdapterDownloadItem) {
        downloadListProvider?.updateDownload(itemDownloadItem.downloadItem)
        // Update is posted even when no provider exists yet and nothing was updated.
        storageDurationState.setValue(StorageDurationState.Update(itemDownloadItem))
    }

    /**
     * Processing is posted before removal, and Finished is posted only after the list has been
     * invalidated to reload.
     */
    fun onItemDeleteConfirmed(itemDownloadItem: AdapterDownloadItem) {
        deletionState.setValue(DeletionState.Processing(itemDownloadItem))

        downloadListProvider?.removeDownload(itemDownloadItem.downloadItem)

        refreshDownloads()

        deletionState.setValue(DeletionState.Finished(itemDownloadItem))
    }

    fun onItemDeleteCancelled(itemDownloadItem: AdapterDownloadItem) {
        deletionState.setValue(DeletionState.Cancelled(itemDownloadItem))
    }

    fun onStorageDurationRemovalRequested(itemDownloadItem: AdapterDownloadItem) {
        downloadListProvider?.removeDownload(itemDownloadItem.downloadItem)

        refreshDownloads()

        storageDurationState.setValue(StorageDurationState.Remove(itemDownloadItem))
    }

    /**
     * Checks listProvider, not the paging provider, and is true only when its downloads collection
     * is neither null nor empty.
     */
    fun haveDownloads(): Boolean =
        !listProvider?.downloads.isNullOrEmpty()

    fun toggleDownloadState(downloadItem: DownloadItem) {
        val contentIds: Collection<String>
        val commonState: DownloadStateModel.ControlState

        // Films and episodes contribute their own id, while a series contributes every film id but
        // uses only the first film's state, so an empty series makes first() throw.
        when (downloadItem) {
            is DownloadFilmItem -> {
                val downloadInfo = downloadItem.state
                contentIds = listOf(downloadItem.id)
                commonState = downloadInfo.controlState
            }

            is DownloadEpisodeItem -> {
                val downloadInfo = downloadItem.state
                contentIds = listOf(downloadItem.id)
                commonState = downloadInfo.controlState
            }

            is DownloadTvSeriesItem -> {
                contentIds = downloadItem.downloadFilmItems.map { it.id }
                commonState = downloadItem.downloadFilmItems.first().state.controlState
            }

            else -> return
        }

        // In-progress items are stopped, finished items are left alone and any other state is
        // resumed. For example, in a series of three films whose first is InProgress, all three
        // are stopped, even ones that were already paused.
        when (commonState) {
            is DownloadStateModel.ControlState.InProgress -> {
                contentIds.forEach {
                    downloadStateProvider.stop(it)
                }
            }

            is DownloadStateModel.ControlState.Done -> return

            else -> {
                contentIds.forEach {
                    downloadStateProvider.resume(it)
                }
            }
        }
    }

    fun refreshDownloads() {
        // Invalidation makes the Pager call the source factory again, which replaces both
        // pagingSource and downloadListProvider.
        pagingSource.invalidate()
    }

    /**
     * Pairs an item with its adapter position so observers of the state holders know which row the
     * event refers to.
     */
    data class AdapterDownloadItem(
        val downloadItem: DownloadItem,
        val position: Int
    )

    sealed class SelectionState {
        object Nothing : SelectionState()
        data class Item(val item: DownloadItem) : SelectionState()
    }

    sealed class DeletionState {
        /**
         * Initial value, so observers see a defined state before any deletion starts.
         */
        object Nothing : DeletionState()
        data class Requested(val item: AdapterDownloadItem) : DeletionState()
        data class Processing(val item: AdapterDownloadItem) : DeletionState()
        data class Cancelled(val item: AdapterDownloadItem) : DeletionState()
        data class Finished(val item: AdapterDownloadItem) : DeletionState()
    }

    sealed class StorageDurationState {
        /**
         * Initial value until an item's storage period is reported as expired.
         */
        object Nothing : StorageDurationState()
        data class Processing(val item: AdapterDownloadItem) : StorageDurationState()
        data class Update(val item: AdapterDownloadItem) : StorageDurationState()
        data class Remove(val item: AdapterDownloadItem) : StorageDurationState()
    }
}
