package gpm.tnt_premier.features.feed.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import gpm.premier.component.presentationlayer.Pending
import gpm.premier.component.presentationlayer.States
import gpm.premier.component.presentationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.feed.datalayer.sources.CardGroupDataSource
import gpm.tnt_premier.objects.feed.CardgroupInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import gpm.tnt_premier.objects.feed.WatchAllData
import gpm.tnt_premier.server.datalayer.accessors.IUmaOnlineAccessor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The watch-all page of a card group: its cards, paged, and the group's info, asked for by the
 * group's slug.
 */
class WatchAllViewModel : ViewModel() {

    companion object {
        const val PAGE_SIZE = 16
        const val PREFETCH_DISTANCE = 20
    }

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()

    private val api: IUmaOnlineAccessor by KoinJavaComponent.getKoin().inject()

    var currentData: WatchAllData? = null
        private set

    private var cardgroupInfo: CardgroupInfo? = null

    private var pagerJob: Job? = null

    private val state = MutableLiveData<States<PagingData<ResultsItemCardgroup>>>()

    fun state(): LiveData<States<PagingData<ResultsItemCardgroup>>> = state

    fun hasSubscription(): Boolean = accountManager.subscriptionStore().hasOnePremierSubscription()

    fun haveCardgroupInfo(): Boolean = cardgroupInfo != null

    fun cardgroupInfo(): CardgroupInfo? = cardgroupInfo

    /**
     * Starts the page for [data]; the same data again (by equals) starts nothing.
     */
    fun setData(data: WatchAllData) {
        if (currentData == data) return
        currentData = data
        cardgroupInfo = null
        state.value = Pending()
        data.slug?.takeIf { it.isNotEmpty() }?.let(::loadInfo)
        pagerJob?.cancel()
        pagerJob = viewModelScope.launch {
            // A missing id, style or name becomes an empty string.
            Pager(
                PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = PREFETCH_DISTANCE, enablePlaceholders = false),
                pagingSourceFactory = {
                    CardGroupDataSource(data.objectId ?: "", data.style ?: "", data.name ?: "", "card_group", filterParams = emptyMap())
                },
            ).flow.cachedIn(viewModelScope).collect { cards ->
                state.value = Success(cards)
            }
        }
    }

    private fun loadInfo(slug: String) {
        viewModelScope.launch {
            try {
                handleInfo(api.feedsCardgroupInfo(slug).result, null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                handleInfo(null, e)
            }
        }
    }

    /**
     * Keeps the group's info; a failed request leaves the page without it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun handleInfo(info: CardgroupInfo?, error: Throwable?) {
        cardgroupInfo = info
    }
}
