/*
 * Loads a paged list through a small state machine, where every public call is forwarded to
 * whichever State object is current. Each state decides whether to start a request, which view
 * channel to update and which state comes next. loadPage subscribes to the Single from
 * requestFactory, and routes its result or error back to the state that is current when the Single
 * completes. That state then updates nextPage and currentData. init resets the view while nothing
 * is loaded, reset starts over, and release makes every later call a no-op.
 */
package gpm.tnt_premier.featureBase.pagination

import io.reactivex.Single
import io.reactivex.disposables.Disposable

import kotlin.Pair

class Paginator<T, I>(
    private val viewController: ViewController<T>,
    private val requestFactory: (newPage: I?, fromRefresh: Boolean) -> Single<Pair<List<T>, I>>
) {
    /**
     * Only one request is live at a time, because loadPage disposes the previous subscription
     * before starting another.
     */
    private var subscription: Disposable? = null
    /**
     * Every transition replaces this object, and both public calls and request callbacks dispatch
     * to it.
     */
    private var currentState: State = EmptyState()
    /**
     * Key returned with the last non-empty response; null means there are no further pages, so
     * DataState.loadNewPage does nothing.
     */
    private var nextPage: I? = null
    /**
     * The first load or a refresh replaces this list, load-more appends to it, and an empty
     * refresh clears it.
     */
    val currentData: MutableList<T> = mutableListOf()
    fun forceUpdate() = currentState.forceUpdate()
    fun refresh() = currentState.refresh()
    fun loadNewPage() = currentState.loadNewPage()

    /**
     * Outside EmptyState this call does nothing.
     */
    fun init() {
        if (currentState is EmptyState) {
            viewController.onEmptyState(ProcessState.None)
            viewController.onDataState(ProcessState.None)
            viewController.onLoadMoreState(ProcessState.None)
        }
    }

    /**
     * Disposing first keeps an in-flight response out of the fresh EmptyState; currentData and
     * nextPage are not cleared here.
     */
    fun reset() {
        subscription?.dispose()
        currentState = EmptyState()
        init()
    }

    fun release() {
        subscription?.dispose()
        currentState = ReleasedState()
    }

    /**
     * The base handlers ignore every event, so each state reacts only to what it overrides;
     * forceUpdate falls back to refresh.
     */
    private open inner class State {
        open fun loadNewPage() {}
        open fun fail(error: Throwable) {}
        open fun newData(data: List<T>, nextPage: I?) {}
        open fun refresh() {}
        open fun forceUpdate() {
            refresh()
        }
    }

    private inner class EmptyState: State() {

        /**
         * Passes fromRefresh=true to requestFactory, while forceUpdate below is identical but
         * passes false.
         */
        override fun refresh() {
            currentState = EmptyProgressState()
            viewController.onEmptyState(ProcessState.Loading)
            nextPage = null
            loadPage(nextPage, fromRefresh = true)
        }

        override fun forceUpdate() {
            currentState = EmptyProgressState()
            viewController.onEmptyState(ProcessState.Loading)
            nextPage = null
            loadPage(nextPage)

        }
    }

    private inner class EmptyProgressState : State() {
        /**
         * A non-empty first page replaces currentData; an empty one leads to EmptyDataState, where
         * only refresh or forceUpdate starts a new load.
         */
        override fun newData(data: List<T>, nextPage: I?) {
            if (data.isNotEmpty()) {
                currentState = DataState()
                this@Paginator.nextPage = nextPage
                currentData.clear()
                currentData.addAll(data)
                viewController.onEmptyState(ProcessState.None)
                viewController.onDataState(ProcessState.Loaded(data))
            } else {
                currentState = EmptyDataState() // just Refresh trigger
                viewController.onEmptyState(ProcessState.Loaded(data))
            }
        }

        override fun fail(error: Throwable) {
            currentState = EmptyErrorState()
            viewController.onEmptyState(ProcessState.Error(error))
        }
    }

    /**
     * A retry after a failed first load starts again from page null, with fromRefresh left false.
     */
    private inner class EmptyErrorState : State() {
        override fun refresh() {
            currentState = EmptyProgressState()
            viewController.onEmptyState(ProcessState.Loading)
            nextPage = null
            loadPage(nextPage)
        }
    }

    /**
     * Reached when the first load or a refresh returns no items.
     */
    private inner class EmptyDataState : State() {
        override fun refresh() {
            currentState = EmptyProgressState()
            viewController.onEmptyState(ProcessState.Loading)
            nextPage = null
            loadPage(nextPage)
        }
    }

    private inner class DataState : State() {

        override fun loadNewPage() {
            // For example, if the last page came back with nextPage null, scrolling further starts
            // no request and stays in DataState.
            if (nextPage == null) return
            currentState = PageProgressState()
            viewController.onLoadMoreState(ProcessState.Loading)
            loadPage(nextPage)
        }

        /**
         * Existing items stay shown while the request runs; currentData is swapped only when the
         * response arrives.
         */
        override fun refresh() {
            currentState = RefreshProgressState()
            viewController.onDataState(ProcessState.Loading)
            loadPage(null)
        }
    }

    private inner class RefreshProgressState() : State() {
        /**
         * Old currentData and nextPage are kept, so the list remains usable after a failed
         * refresh.
         */
        override fun fail(error: Throwable) {
            currentState = DataState()
            viewController.onDataState(ProcessState.Error(error))
        }

        override fun newData(data: List<T>, nextPage: I?) {
            if (data.isNotEmpty()) {
                this@Paginator.nextPage = nextPage
                currentData.clear()
                currentData.addAll(data)
                viewController.onDataState(ProcessState.Loaded(data))
                currentState = DataState()
            } else {
                currentState = EmptyDataState()
                this@Paginator.nextPage = null
                currentData.clear()
                viewController.onDataState(ProcessState.None)
                viewController.onEmptyState(ProcessState.Loaded(data))
            }
        }
    }

    private inner class PageProgressState() : State() {

        /**
         * Starting a refresh disposes the pending page request, so its result never arrives, and
         * the load-more indicator is cleared.
         */
        override fun refresh() {
            currentState = RefreshProgressState()
            viewController.onDataState(ProcessState.Loading)
            viewController.onLoadMoreState(ProcessState.None)
            loadPage(null)
        }

        override fun fail(error: Throwable) {
            currentState = DataState()
            viewController.onLoadMoreState(ProcessState.Error(error))
        }

        /**
         * Both branches end in DataState. For example, with 20 items and an empty next page, the
         * list stays at 20 and nextPage becomes null, which stops further loads.
         */
        override fun newData(data: List<T>, nextPage: I?) {
            currentState = DataState()
            if (data.isNotEmpty()) {
                this@Paginator.nextPage = nextPage
                currentData.addAll(data)
                viewController.onLoadMoreState(ProcessState.Loaded(data))
            } else {
                this@Paginator.nextPage = null
                viewController.onLoadMoreState(ProcessState.None)
            }
        }
    }

    private inner class ReleasedState() : State()


    /**
     * The callbacks read currentState at completion time, so the result goes to the state that is
     * current then, not the one that started the request.
     */
    private fun loadPage(pageIndex: I?, fromRefresh: Boolean = false) {
        subscription?.dispose()
        subscription = requestFactory(pageIndex, fromRefresh)
            .subscribe(
                { currentState.newData(it.first, it.second) },
                { currentState.fail(it) }
            )
    }

    /**
     * The three channels are the empty screen, the main list and the load-more footer; on
     * load-more, Loaded carries only the newly fetched page.
     */
    interface ViewController<T> {
        fun onEmptyState(state: ProcessState<T>)
        fun onDataState(state: ProcessState<T>)
        fun onLoadMoreState(state: ProcessState<T>)
    }
}
