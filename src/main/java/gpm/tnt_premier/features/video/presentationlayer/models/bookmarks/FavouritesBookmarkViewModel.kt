/*
 * Supplies the favourites screen with one cached paging stream of bookmark cards. It also passes
 * through bookmark update and reset calls from the inherited bookmarkManager. A subscription flag
 * is filled in by a coroutine started at construction.
 */
package gpm.tnt_premier.features.video.presentationlayer.models.bookmarks

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkUpdateEntity
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class FavouritesBookmarkViewModel : BaseBookmarkViewModel() {
    private val subscriptionStore: SubscriptionStore by KoinJavaComponent.getKoin().inject()

    var pagingFlow: Flow<PagingData<ResultsItemCardgroup>>? = null
        private set

    private var hasSubscription: Boolean = false

    fun hasSubscription(): Boolean = hasSubscription

    fun subscribeToBookmarksChange(): Flow<BookmarkUpdateEntity> = bookmarkManager.bookmarkUpdateTrigger()
    fun resetReplaceTrigger() = bookmarkManager.resetReplaceTrigger()
    /**
     * The first call builds the Pager and stores its flow, so later calls return the same stream.
     * Pages hold eight items, and the next page is requested once the reader is within eight items
     * of the loaded end.
     */
    fun bookmarks(): Flow<PagingData<ResultsItemCardgroup>> =
        if (pagingFlow != null) pagingFlow!!
        else Pager(PagingConfig(pageSize = 8, prefetchDistance = 8),
            pagingSourceFactory = { FavouritesBookmarkPagingSource() }).flow.also { pagingFlow = it }

    init {
        // Keeps the subscription state up to date for the screen
        viewModelScope.launch {
            // Until this check finishes, hasSubscription() returns false.
            hasSubscription = subscriptionStore.checkSubscriptionState()
        }
    }
}
