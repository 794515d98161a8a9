/*
 * Loads a set of tabs for a tab-bar config and pages card groups for a chosen sub-tab. setData or
 * refresh picks a feed id or URL, asks FeedManager for feeds, and publishes Pending, Success, Fail
 * or InvalidData through state. The find helpers read the tab list out of state. selectSubTab
 * swaps the paging source behind a mediator, so observers of cardGroupLiveData keep one
 * subscription while the sub-tab changes.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.cachedIn

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.InvalidData
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.features.feed.datalayer.sources.CardGroupDataSource
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.ResourcesItem
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

import toothpick.Scope
import toothpick.Toothpick

class AllVideoViewModel : ViewModel() {
    /**
     * Both managers are resolved lazily from this scope on first use.
     */
    val diScope: Scope = Toothpick.openScope("app scope")

    val feedManager by lazy { diScope.getInstance(FeedManager::class.java) }
    val accountManager by lazy { diScope.getInstance(AccountManager::class.java) }

    private val currentCardGroupLiveData = MediatorLiveData<PagingData<ResultsItemCardgroup>>()
    val cardGroupLiveData: LiveData<PagingData<ResultsItemCardgroup>> = currentCardGroupLiveData

    var currentData: ProfileConfigResponse.Result.TabBar? = null
    /**
     * Holds the source attached to the mediator so the next selectSubTab can detach it.
     */
    private var currentSource: LiveData<PagingData<ResultsItemCardgroup>>? = null

    /**
     * Paging caches live in this scope and are released only when destroy cancels it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    val state = MutableLiveData<States<List<TabsItem>>>()
    fun state(): MutableLiveData<States<List<TabsItem>>> = state

    fun setData(data: ProfileConfigResponse.Result.TabBar) {
        // Compared with ==, so passing an equal config again does not reload.
        if (currentData == data) return
        currentData = data
        checkAndloadData()
    }

    fun checkAndloadData() {
        val currentItem = currentData
        when {
            // A feed id wins over a URL, so a config with feedId 12 and a URL loads feed "12".
            currentItem?.feedId?.toString().orEmpty().isNotEmpty() -> {
                loadDataByFeed(currentItem?.feedId?.toString().orEmpty())
            }
            currentItem?.url.orEmpty().isNotEmpty() -> {
                loadDataFromUrl(currentItem?.url.orEmpty())
            }
            else -> {
                state.postValue(InvalidData())
            }
        }
    }

    /**
     * Unlike setData, this reloads even when the config has not changed.
     */
    fun refresh() {
        checkAndloadData()
    }

    fun loadDataByFeed(feedId: String) {
        state.postValue(Pending())
        feedManager.getFeeds(
            feedId = feedId,
            loadConfigs = false
        ) { result, error ->
            handleResult(result, error)
        }
    }

    fun loadDataFromUrl(url: String) {
        state.postValue(Pending())
        feedManager.getFeedsByUrl(url = url) { result, error ->
            handleResult(result, error)
        }
    }

    fun handleResult(result: Feeds?, error: Throwable?) {
        // If both are null nothing is posted and state stays Pending.
        when {
            // Null tab entries are dropped, and missing tabs give an empty list.
            result != null -> state.postValue(Success(result.tabs.orEmpty().filterNotNull()))
            error != null -> state.postValue(Fail(error))
        }
    }

    fun destroy() {
        scope.cancel()
    }

    /**
     * Callers must call this only once state holds Success; any other state makes the cast throw.
     */
    fun findTab(title: String): TabsItem? {
        return (state.value as Success<List<TabsItem>>).result.find { it.name == title }
    }

    /**
     * Returns null when tabItem or its resources are null.
     */
    fun findSubTab(title: String, tabItem: TabsItem?): ResourcesItem? {
        return tabItem?.resources?.find { it?.name == title }
    }

    fun findTabBySlug(slug: String): TabsItem? {
        return (state.value as Success<List<TabsItem>>).result.find { it.slug == slug }
    }

    fun findSubTabByAlias(alias: String, tabItem: TabsItem?): ResourcesItem? {
        return tabItem?.resources?.find { it?.extraParams?.alias == alias }
    }

    fun selectSubTab(subTab: ResourcesItem) {
        // Detaching first stops pages from the old sub-tab reaching observers, and the empty value
        // clears the list until the new source emits.
        currentSource?.let {
            currentCardGroupLiveData.removeSource(it) // unsubscribe from the previous source
            currentSource = null // clear reference to the LiveData
            currentCardGroupLiveData.value = PagingData.empty() // show a blank list
        }
        val data = Pager(
            PagingConfig(
                pageSize = VIDEO_PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                enablePlaceholders = false,
            )
        ) {
            CardGroupDataSource(
                tabId = subTab.objectId.orEmpty(),
                style = subTab.extraParams?.style.orEmpty(),
                key = subTab.name.orEmpty(),
                resource = "card_group",
                sensitive = subTab.extraParams?.sensitive
            )
        }.flow.cachedIn(scope)
            .asLiveData().distinctUntilChanged()
        // remember the new source
        currentSource = data
        // connect the new source to the mediator
        currentCardGroupLiveData.addSource(data) { w -> currentCardGroupLiveData.value = w }
    }

    fun hasSubscription(): Boolean {
        return accountManager.hasSubscription()
    }

    companion object {
        /**
         * With 6 items per page, the next page is requested once scrolling comes within 20 items
         * of the loaded end, so several pages may load ahead.
         */
        const val PREFETCH_DISTANCE = 20
        const val VIDEO_PAGE_SIZE = 6
    }
}
