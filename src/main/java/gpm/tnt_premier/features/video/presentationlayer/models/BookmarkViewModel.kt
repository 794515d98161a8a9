/*
 * Tracks whether one video is bookmarked for the current profile and exposes the result as
 * LiveData of Success or Fail, alongside a cached paged list of bookmarked cards. load and retry
 * go through fetchBookmark, which asks BookmarkManager when the account is authorized or builds a
 * local entity otherwise; every answer ends in requestCallback, which stores the entity and posts
 * the state. toggleBookmark adds or deletes depending on the stored entity's deleteId and reports
 * through sendBookmarkResult. The shared inProgress flag and lastRequest key tie these together:
 * fetches and toggles are ignored while one is running, and a toggle needs an earlier fetch to
 * know its video.
 */
package gpm.tnt_premier.features.video.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.feature.analytics.events.EventAction
import gpm.tnt_premier.feature.analytics.events.EventLabel
import gpm.tnt_premier.feature.analytics.events.auth.AuthBookmarkClickSignInEvent
import gpm.tnt_premier.feature.analytics.events.content.CardEventContext
import gpm.tnt_premier.feature.analytics.events.content.ContentEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.businesslayer.managers.SubscriptionStore
import gpm.tnt_premier.features.video.businesslayer.managers.BookmarkManager
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkEntity
import gpm.tnt_premier.features.video.businesslayer.objects.BookmarkUpdateEntity
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.objects.feed.ResultsItemCardgroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import valvovia.handlers.ReloadActionHandler
import one.premier.base.injector.Injector

class BookmarkViewModel : ViewModel() {

    private val bookmarkManager: BookmarkManager by lazy { Injector.inject(null, BookmarkManager::class.java) }
    private val accountManager: AccountManager by lazy { Injector.inject(null, AccountManager::class.java) }
    private val subscriptionStore: SubscriptionStore by lazy { Injector.inject(null, SubscriptionStore::class.java) }

    /**
     * Written with postValue, so manager callbacks can publish from any thread.
     */
    private val stateLiveData = MutableLiveData<States<BookmarkEntity>>()
    /**
     * Key of the latest fetch; fetchBookmark uses it to skip repeats, and toggleBookmark and
     * recheckAuthorization read the video from it.
     */
    private var lastRequest: Data? = null
    /**
     * Set when a fetch or toggle starts and cleared in requestCallback or sendBookmarkResult;
     * while true, fetchBookmark and toggleBookmark return at once.
     */
    private var inProgress: Boolean = false
    /**
     * Holds the last non-null result; a null deleteId here makes the next toggle an add, otherwise
     * a delete.
     */
    var bookmarkEntity: BookmarkEntity? = null

    fun bookmarkUpdateFlow(): Flow<BookmarkUpdateEntity> = bookmarkManager.bookmarkUpdateTrigger()

    private var premierSubscribed: Boolean = false

    /**
     * Until this coroutine finishes, hasSubscription returns false.
     */
    init {
        viewModelScope.launch {
            premierSubscribed = subscriptionStore.hasAnyPremierSubscription()
        }
    }

    fun resetReplaceTrigger() {
        bookmarkManager.resetReplaceTrigger()
    }

    /**
     * Built once and cached in viewModelScope so re-collecting reuses loaded pages;
     * PagingConfig(8, 8) means pages of 8 with a prefetch distance of 8.
     */
    fun bookmarks(): Flow<PagingData<ResultsItemCardgroup>> {
        if (pagingFlow == null) {
            pagingFlow = Pager(
                PagingConfig(8, 8),
                null,
                ReloadActionHandler(7)
            ).flow.cachedIn(viewModelScope).distinctUntilChanged()
        }
        return pagingFlow!!
    }

    var pagingFlow: Flow<PagingData<ResultsItemCardgroup>>? = null

    fun hasSubscription(): Boolean = premierSubscribed

    fun isBookmarkAvailable(): Boolean {
        return  accountManager.isAuthorized()
    }

    /**
     * Does nothing if a request is running or the same profile and video were already requested.
     */
    fun load(videoId: String?) {
        fetchBookmark(videoId, this::requestCallback)
    }

    /**
     * Same source as bookmarkUpdateFlow but drops consecutive equal updates.
     */
    fun subscribeToBookmarksChange(): Flow<BookmarkUpdateEntity> = bookmarkManager.bookmarkUpdateTrigger().distinctUntilChanged()

    fun sendAuthBookmarkClickSignInEvent(filmEntity: FilmEntity) {
        AuthBookmarkClickSignInEvent(filmEntity.film.id, filmEntity.film.type?.name,
            ""
        ).send()
    }

    fun state(): LiveData<States<BookmarkEntity>> = stateLiveData

    /**
     * lastRequest is cleared first, otherwise fetchBookmark would see equal Data and return
     * without fetching.
     */
    fun retry() {
        val data = lastRequest
        lastRequest = null
        data?.let {
            fetchBookmark(it.videoId, this::requestCallback)
        }
    }

    /**
     * Marks a toggle as pending without starting one; recheckAuthorization later reads this flag
     * to decide whether to toggle after a profile change.
     */
    fun startToggleFlow() {
        inProgress = true
    }

    fun toggleBookmark(channelId: String? = null, filmType:String? = null) {
        if (inProgress) {
            return
        }
        val videoId = lastRequest?.videoId ?: return
        // Set before the async call so a second tap is ignored until sendBookmarkResult runs.
        inProgress = true

        if (bookmarkEntity?.deleteId == null) {
            bookmarkManager.addBookmark(videoId) { bookmark, error ->
                sendBookmarkResult(bookmark, error, channelId, filmType, true)
            }
        } else {
            bookmarkManager.deleteBookmark(videoId, bookmarkEntity!!.deleteId!!) { bookmark, error ->
                sendBookmarkResult(bookmark, error, channelId, filmType, false)
            }
        }
    }

    @Deprecated("\u041f\u043e\u043a\u0430 \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u0434\u0435\u043b\u0430\u0442\u044c \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0443 \u043d\u0430 \u0430\u0432\u0442\u043e\u0440\u0438\u0437\u0430\u0446\u0438\u044e \u0438\u043b\u0438 \u0441\u043c\u0435\u043d\u0443 \u0430\u043a\u043a\u0430\u0443\u043d\u0442\u0430")
    fun recheckAuthorization() {
        val data = lastRequest ?: return
        // Refetches only when the profile differs from the one used for the last request.
        if (data.profileId != accountManager.profileId) {
            val needReToggle = inProgress
            // Cleared so the pending-toggle flag does not block the fetch below.
            inProgress = false
            fetchBookmark(data.videoId) { bookmarkEntity, error ->
                requestCallback(bookmarkEntity, error)
                // Re-toggles only when the new profile has no bookmark, so the pending action
                // becomes an add; channelId is null, so no content event is sent.
                if (needReToggle && this.bookmarkEntity?.deleteId == null) {
                    toggleBookmark(null)
                }
            }
        }
    }

    private fun fetchBookmark(videoId: String?, function: (BookmarkEntity?, Throwable?) -> Unit) {
        if (inProgress) {
            return
        }
        val profileId = accountManager.profileId
        val data = Data(profileId, videoId)
        // Data is a data class, so calling load("a") twice under the same profile yields equal
        // keys and the second call returns here.
        if (lastRequest == data) {
            return
        }
        inProgress = true
        lastRequest = data
        if (isBookmarkAvailable()) {
            // videoId must be non-null on both branches; the !! asserts it.
            bookmarkManager.checkBookmark(data.videoId!!, function)
        } else {
            // Without authorization, a locally built entity for the video is posted and the
            // manager is not called.
            requestCallback(BookmarkEntity(data.videoId!!), null)
        }
    }

    protected fun requestCallback(bookmarkEntity: BookmarkEntity?, exception: Throwable?) {
        inProgress = false
        // A non-null entity is stored and wrapped in Success; a null one yields Fail with the
        // given exception, which may itself be null.
        val value: States<BookmarkEntity> =
            bookmarkEntity?.also { this.bookmarkEntity = it }?.let { Success(it) }
                ?: Fail(exception)
        stateLiveData.postValue(value)
    }

    private fun sendBookmarkResult(
        bookmarkEntity: BookmarkEntity?,
        error: Throwable?,
        channelId: String?,
        filmType: String?,
        isAdd:Boolean
    ) {
        inProgress = false

        // The analytics event is sent only when the call returned an entity and a channelId was
        // passed; a missing filmType becomes an empty content type.
        if (bookmarkEntity != null && channelId != null)
            ContentEvent(
                action = EventAction.SUCCESS,
                label = if (isAdd) EventLabel.ADD_TO_BOOKMARK else EventLabel.REMOVE_FROM_BOOKMARK,
                context = CardEventContext.CONTENT_CARD,
                channelId = channelId,
                contentType = filmType  ?: ""
            ).send()

        // The returned entity becomes the new state and bookmarkEntity, so its deleteId decides
        // the next toggle.
        requestCallback(bookmarkEntity, error)
    }

    data class Data(val profileId: String?, val videoId: String?)

    companion object {

    }
}
