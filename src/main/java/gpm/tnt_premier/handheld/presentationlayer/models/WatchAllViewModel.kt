/*
 * Drives a screen that shows one gallery section, holding feed tabs and a paged list of card
 * groups. setData stores the section and starts a load through FeedManager, by feed id or else by
 * URL, and the callback is handled by handleResult and then handleFeeds. The outcome is published
 * on the state LiveData as Pending, then Success, Error or InvalidData. getCardGroupLiveData
 * separately pages card groups for the same currentData. FeedManager and AccountManager are
 * resolved lazily from a Toothpick scope opened when the model is built.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import gpm.premier.component.presnetationlayer.Error
import gpm.premier.component.presnetationlayer.InvalidData
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.handheld.presentationlayer.adapters.CardGroupDataSource
import gpm.tnt_premier.objects.Feeds
import gpm.tnt_premier.objects.TabsItem
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

import toothpick.Scope
import toothpick.Toothpick

class WatchAllViewModel : ViewModel() {
    companion object {
        const val VIDEO_PAGE_SIZE = 6
        const val PREFETCH_DISTANCE = 20
    }

    /**
     * The scope is opened when the model is built, but the managers below are only fetched from it
     * on first use.
     */
    val diScope: Scope = Toothpick.openScope("app scope")

    val feedManager: FeedManager by lazy { diScope.getInstance(FeedManager::class.java) }
    val accountManager: AccountManager by lazy {diScope.getInstance(AccountManager::class.java)}

    fun hasSubscription() : Boolean = accountManager.hasSubscription()

    var currentData: GallerySectionInfo? = null

    fun setData(data: GallerySectionInfo) {
        // The equality check means setting an equal section again does not repost Pending or start
        // another request.
        if(currentData == data) return
        currentData = data
        checkAndloadData()
    }

    val state = MutableLiveData<States<List<TabsItem>>>()

    fun state(): MutableLiveData<States<List<TabsItem>>> = state

    fun checkAndloadData() {
        // A non-empty feed id takes precedence over the URL, and missing values become empty
        // strings so both checks can fall through to InvalidData.
        val id =  currentData?.feedId ?: ""
        val url =  currentData?.url ?: ""
        // postValue is used so results can be posted from any thread, and Pending is posted before
        // the request starts.
        state.postValue(Pending())
        when {
            id.isNotEmpty() -> {
                feedManager.getFeeds(id, false) {
                    feeds, throwable -> handleResult(feeds, throwable)
                }
            }
            url.isNotEmpty() -> {
                feedManager.getFeedsByUrl(url) {
                    feeds, throwable -> handleResult(feeds, throwable)
                }
            }
            else -> state.postValue(InvalidData())
        }
    }

    /**
     * Each call builds a new Pager, and the factory reads currentData whenever a paging source is
     * created, so a refresh after setData pages the new section.
     */
    fun getCardGroupLiveData(): LiveData<PagingData<ResultsItemCardgroup>> {
        val factory = {
            CardGroupDataSource(currentData?.objectId ?: "",
                currentData?.style ?: "", currentData?.name ?: "")
        }
        return Pager(
            PagingConfig(pageSize = VIDEO_PAGE_SIZE, prefetchDistance = PREFETCH_DISTANCE, enablePlaceholders = false),
            pagingSourceFactory = factory
        ).flow.cachedIn(viewModelScope).asLiveData().distinctUntilChanged()
    }

    fun handleFeeds(tabs: List<TabsItem>) {
        state.postValue(Success(tabs))
    }

    /**
     * A non-null result wins even if an error is also given, and when both are null nothing is
     * posted and the state stays Pending.
     */
    fun handleResult(result: Feeds?, error: Throwable?) {
        when {
            result != null -> {
                // Null tab entries are dropped, and a missing tab list still yields Success with
                // an empty list.
                handleFeeds(result.tabs?.filterNotNull() ?: emptyList())
            }
            error != null -> {
                state.postValue(Error(error))
            }
        }
    }

}
