/*
 * Loads viewing history from the bookmark interactor page by page and keeps the raw entries for
 * click lookup. It pushes mapped items to the view. A load resets to page 1, shows that page, then
 * recursively fetches later pages while the response reports more. Loads happen on first attach,
 * on refresh, on the first start, and on each bookmark change while the view is attached. A change
 * that arrives while detached sets a flag, so the next start reloads.
 */
package gpm.tnt_premier.featuremy.history.presenters

import bookmark.HistoryEntry
import historyitem.HistoryItem
import historyview.SessionStore
import gpm.tnt_premier.domainRefactoring.entity.CoroutineRunner
import gpm.tnt_premier.domainRefactoring.eventors.BookmarksChangeEventor
import gpm.tnt_premier.domainRefactoring.interactors.bookmark.BookmarkInteractor
import gpm.tnt_premier.featurebase.errors.ErrorHandler
import gpm.tnt_premier.featuremy.R
import gpm.tnt_premier.featuremy.history.mappers.MyHistoryMapper
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import umadetail.UmaDetailArgs
import base.BasePresenter
import listitem.ListItem
import resource.AppResources

class MyHistoryPresenter @Inject constructor(
  view: SessionStore,
  private val bookmarkInteractor: BookmarkInteractor,
  private val bookmarksChangeEventor: BookmarksChangeEventor,
  private val myHistoryMapper: MyHistoryMapper,
  errorHandler: ErrorHandler,
  private val resourceManager: AppResources
) : BasePresenter<SessionStore>(view) {

  /**
   * Each fetched page is prepended, so entries from later pages sit before earlier ones here,
   * while the view appends them after.
   */
  private var history: List<HistoryEntry>? = emptyList()
  private var page = 1
  private var firstLoad: Boolean = true

  companion object {
    private const val TAG = "history"
  }

  override fun onStart() {
    super.onStart()
    // A change event that arrives while the view is detached sets this back to true.
    if (firstLoad) {
      loadData()
      firstLoad = false
    }
  }

  override fun onFirstAttachView() {
    coroutineRunner()
      .launchChannel(bookmarksChangeEventor.changes) {
        if (isViewAttached) {
          loadData()
        } else {
          firstLoad = true
        }
      }
    loadData()
  }

  private fun loadData() {
    coroutineRunner().launch(
      block = { loadUma() },
      onError = ::showError,
      tag = TAG
    )
  }

  private fun showError(exception: Exception) {
    view?.showError(exception)
  }

  private suspend fun loadElse(hasMore: Boolean) {
    if (!hasMore) {
      return
    }
    // The page is incremented before the request, so follow-up calls ask for 2, 3 and so on until
    // hasMore is false or null.
    val response = bookmarkInteractor.getBookmark((++page).toString())
    history = response.items?.let { items -> items.plus(history.orEmpty()) } ?: history
    response.items?.let {
      val items = myHistoryMapper.mapToItems(it)
      view?.apply {
        setTitle(resourceManager.getString(R.string.my_title_history))
        showLoadState(true)
        addItems(items)
        hideProgress()
      }
    }
    loadElse(response.hasMore ?: false)
  }

  private suspend fun loadUma() {
    view?.showProgress()
    // Reset so that a reload never mixes in entries or page numbers left from a previous load.
    page = 1
    history = emptyList()
    val response = bookmarkInteractor.getBookmark(page.toString())
    history = response.items?.let { items -> items.plus(history.orEmpty()) } ?: history
    // If items is null, the view is left as is, including the progress shown above.
    response.items?.let {
      val items = myHistoryMapper.mapToItems(it)
      view?.apply {
        setTitle(resourceManager.getString(R.string.my_title_history))
        // For an empty first page, showLoadState(false) does nothing, so no status text appears
        // with the empty message.
        if (items.isEmpty()) {
          showEmpty(resourceManager.getString(R.string.title_empty_history))
          showLoadState(false)
        } else {
          showLoadState(true)
          showItems(items)
        }
        hideProgress()
      }
    }
    loadElse(response.hasMore ?: false)
  }

  private fun showLoadState(value: Boolean) {
    if (!value) {
      return
    }
    view?.apply {
      showStatusText(resourceManager.getString(R.string.my_history_status_text))
    }
  }

  fun onItemClick(item: ListItem) {
    if (item is HistoryItem) {
      // Matching is by title, so with duplicate titles the first matching stored entry is opened.
      val video = history?.firstOrNull { it.video.title == item.title }
      val uma = video?.video
      // An entry whose videoId is null or 0 counts as unavailable.
      if (video != null && uma?.videoId != null && uma.videoId != 0) {
        view?.openUmaDetail(
          UmaDetailArgs(
            umaName = uma.title,
            seconds = TimeUnit.SECONDS.toMillis(video.durationSeconds),
            umaId = video.link,
            isActiveSource = true,
            presenterTag = "HistoryUmaDetailPresenter",
            isShouldOpenChildUma = true,
            ageLimit = uma.ageLimit?.let {
              // "+16" and "16" both yield 16; a non-numeric value yields null.
              if (it.startsWith("+")) {
                it.substring(1).toIntOrNull()
              } else {
                it.toIntOrNull()
              }
            }
          )
        )
      } else {
        view?.showUnavailable()
      }
    }
  }

  fun refresh() {
    loadData()
  }

}
