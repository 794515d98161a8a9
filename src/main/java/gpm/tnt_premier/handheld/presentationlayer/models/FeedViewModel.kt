/*
 * Loads the section list of one feed tab and publishes it through state as InvalidData, Pending,
 * Fail or Success. setData or refresh starts checkAndloadData, whose callback empties the
 * per-section task cache and copies the sections into sectionsResult. Views then call feedData to
 * get or create one loading task per section. recheckData later reloads everything when the
 * profile config id has changed, and otherwise reloads only the sections listed in
 * ITEMS_FOR_RELOAD. A coroutine started at construction also reloads the subscription section on
 * each bookmark update until scope is cancelled.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.InvalidData
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.domain.entity.rand
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.feed.businesslayer.AbstractFeedTask
import gpm.tnt_premier.features.feed.businesslayer.managers.FeedManager
import gpm.tnt_premier.features.video.businesslayer.managers.BookmarkManager
import gpm.tnt_premier.logger.Logger
import gpm.tnt_premier.objects.account.ProfileConfigResponse
import gpm.tnt_premier.objects.feed.GallerySectionInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import toothpick.Toothpick

class FeedViewModel : ViewModel() {
  companion object {
    const val TAG = "FeedViewModel"
    val logger = Logger.createLogger(TAG)
    /**
     * Section objectIds that recheckData reloads in place when the profile config id is unchanged.
     */
    val ITEMS_FOR_RELOAD = listOf(
      "subscription_cards",
      "view_progress_cards",
      "view_history_cards",
      "recomendation_cards"
    )
  }

  val diScope = Toothpick.openScope("app scope")
  val accountManager by lazy { diScope.getInstance(AccountManager::class.java) }
  val bookmarkManager by lazy { diScope.getInstance(BookmarkManager::class.java) }
  val feedManager by lazy { diScope.getInstance(FeedManager::class.java) }

  /**
   * The tab currently shown; setData skips the reload when an equal value is passed again.
   */
  var currentData: ProfileConfigResponse.Result.TabBar? = null

  var loadDataTimestamp = 0L
  /**
   * SupervisorJob keeps one failed child from cancelling the others. This scope is cancelled by
   * destroy() or by onCleared.
   */
  val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

  val state = MutableLiveData<States<List<GallerySectionInfo>>>()

  var sectionsResult = mutableListOf<GallerySectionInfo>()
  val cachedTasks = mutableMapOf<GallerySectionInfo, AbstractFeedTask>()

  /**
   * The profile config id read by the last checkAndloadData; while it is null, recheckData does
   * nothing.
   */
  var cachedProfileConfigId: Int? = null

  init {
    // Force-reload the subscription section whenever bookmarks change
    scope.launch {
      bookmarkManager.bookmarkUpdateTrigger()
        .collect {
          // Only a task that feedData has already created is reloaded; if no subscription section
          // task is cached yet, the update is ignored.
          cachedTasks.values.find { it.item.objectId == "subscription_cards" }
            ?.load(true)
        }
    }
  }

  fun hasSubscription(): Boolean {
    return accountManager.hasSubscription()
  }

  fun state() = state

  fun logoUrl() = accountManager.getAppConfig().content?.logoUrl

  fun setData(data: ProfileConfigResponse.Result.TabBar) {
    if (currentData == data) return
    currentData = data
    checkAndloadData()
  }

  fun checkAndloadData() {
    cachedProfileConfigId = accountManager.profileConfigId()
    // A missing feedId or url becomes an empty string, so InvalidData is posted only when both are
    // absent.
    val feedId = currentData?.feedId?.toString().orEmpty()
    val url = currentData?.url.orEmpty()
    if (feedId.isEmpty() && url.isEmpty()) {
      state.postValue(InvalidData())
      return
    }
    state.postValue(Pending())
    loadDataTimestamp = SystemClock.elapsedRealtime()
    val toId = rand.nextLong().toString()
    feedManager.loadFeed(feedId, url, toId, false) { sections, error ->
      if (sections == null) {
        state.postValue(Fail(error))
      } else {
        // Tasks from the previous feed are dropped, so feedData creates fresh ones for the new
        // sections.
        cachedTasks.clear()
        sendDataToView(sections)
      }
    }
  }

  fun feedData(item: GallerySectionInfo): AbstractFeedTask {
    var cached = cachedTasks[item]
    // A cached task whose last result was Fail is reloaded and still returned, while a missing
    // task is created, started and cached under item.
    if (cached?.data()?.value is Fail) {
      cached?.load()
    }
    if (cached == null) {
      cached = feedManager.createFeedTask(item)
      cached.load()
      cachedTasks[item] = cached
    }
    return cached
  }

  fun recheckData() {
    if (currentData != null) {
      if (cachedProfileConfigId != null) {
        // Example: if the feed was loaded with id 5 and the account now reports 7, refresh reloads
        // the whole feed; if it still reports 5, only the cached tasks whose objectId is in
        // ITEMS_FOR_RELOAD reload.
        val reloadForProfileConfig = cachedProfileConfigId != accountManager.profileConfigId()

        when {
          reloadForProfileConfig -> refresh()
          reloadForProfileConfig.not() -> {
            cachedTasks.values.forEach {
              if (ITEMS_FOR_RELOAD.contains(it.item.objectId)) it.load()
            }
          }
        }
      }
    }
  }

  fun refresh() {
    feedManager.clearFeedsCache()
    checkAndloadData()
  }

  fun postSuccessData() {
    // A copy is posted, so later changes to sectionsResult don't alter a list that observers
    // already hold.
    state.postValue(Success(sectionsResult.toList()))
  }

  fun removeSection(item: GallerySectionInfo) {
    // State is posted again only when item was actually in the list.
    val result = sectionsResult.remove(item)
    if (result) {
      postSuccessData()
    }
  }

  fun retryFeed(item: GallerySectionInfo) {
    // Only an existing task is reloaded; an item with no cached task is ignored.
    cachedTasks[item]?.load()
  }

  fun destroy() {
    scope.cancel()
  }

  override fun onCleared() {
    scope.cancel()
    super.onCleared()
  }

  fun sendDataToView(sections: List<GallerySectionInfo>) {
    sectionsResult.clear()
    sectionsResult.addAll(sections)
    postSuccessData()
  }
}
