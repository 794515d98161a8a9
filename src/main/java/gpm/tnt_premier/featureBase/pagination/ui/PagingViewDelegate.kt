/*
 * Connects a RecyclerView-based paged list to the PagingView contract so that a PagingPresenter
 * can drive it. setUp must run first. It wires the adapter, layout manager, decoration,
 * scroll-to-end trigger, pull-to-refresh and empty-state view, and stores them in fields. The
 * presenter then pushes items, footer state, empty or error state and refresh flags through the
 * overridden methods. Taps on the error action, scrolls to the end and pull-to-refresh gestures
 * are forwarded back to the presenter.
 */
package gpm.tnt_premier.featureBase.pagination.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import gpm.tnt_premier.featureBase.R
import gpm.tnt_premier.featureBase.models.ItemLoadingInfo
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureBase.pagination.presenters.PagingView
import gpm.tnt_premier.featureBase.ui.adapters.base.PostAdapter
import gpm.tnt_premier.featureBase.ui.extensions.int_
import gpm.tnt_premier.featureBase.ui.extensions.onScrollToEnd
import gpm.tnt_premier.featureBase.ui.extensions.show
import gpm.tnt_premier.featureBase.ui.extensions.toast
import gpm.tnt_premier.featureBase.ui.view.AppBarBehaviourController
import gpm.tnt_premier.featureBase.ui.view.DisableableSwipeRefreshLayout
import gpm.tnt_premier.featureBase.ui.view.OnScrollToEndListener
import gpm.tnt_premier.featureBase.ui.view.processingView.ProcessingView
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState

class PagingViewDelegate<T : PostModel>() : PagingView<T> {

    /**
     * Shared between the scroll-to-end listener and enableScrollToEndListener, so the presenter
     * can pause load-more triggers without detaching the listener.
     */
    val scrollToEndController: OnScrollToEndListener.Controller = OnScrollToEndListener.Controller()

    /**
     * A single footer instance is reused. setLoadMoreState mutates it in place, and the same
     * object is added to or removed from the adapter.
     */
    val loadingInfoItem = ItemLoadingInfo(true)

    /**
     * @param scrollLoadMoreThreshold Threshold handed to the scroll-to-end listener.
     * @param scrollLoadMoreThresholdCanChange If false, [scrollLoadMoreThreshold] is evaluated once here and that value is used.
     */
    fun setUp(
        presenter: PagingPresenter<T, *, *>,
        emptyProcessingView: ProcessingView,
        appBarBehaviourController: AppBarBehaviourController? = null,
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        itemsDecoration: RecyclerView.ItemDecoration? = null,
        scrollLoadMoreThreshold: () -> Int = { recyclerView.context.int_(R.integer.list_scroll_load_threshold) },
        scrollLoadMoreThresholdCanChange: Boolean = false,
        adapter: PostAdapter,
        swipeRefreshLayout: DisableableSwipeRefreshLayout? = null
    ) {
        // Taps on the empty or error view's action are forwarded to the presenter with the
        // callback's argument.
        emptyProcessingView.onActionClick = {
            presenter.onErrorAction(it)
        }
        this.processingView = emptyProcessingView
        this.appBarBehaviourController = appBarBehaviourController

        this.adapter = adapter

        if (itemsDecoration != null) {
            recyclerView.addItemDecoration(itemsDecoration)
        }
        recyclerView.adapter = adapter

        // With a spanCount of 3, the loading footer gets span 3 and fills its own row, while every
        // other item takes one cell.
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (adapter.getItem(position) is ItemLoadingInfo) layoutManager.spanCount else 1
                }
            }
        }

        recyclerView.layoutManager = layoutManager

        // The threshold is computed once here. When it may change, the original lambda is passed
        // instead, so the listener can re-read it on each call.
        val scrollLoadMoreThresholdVal = scrollLoadMoreThreshold()
        recyclerView.onScrollToEnd(
            layoutManager,
            if (scrollLoadMoreThresholdCanChange) scrollLoadMoreThreshold else { { scrollLoadMoreThresholdVal } },
            scrollToEndController
        ) {
            presenter.onScrollToEnd()
        }
        this.recyclerView = recyclerView

        // Pull-to-refresh goes to presenter.onRefresh. With no layout, refresh gestures are simply
        // not wired.
        swipeRefreshLayout?.setOnRefreshListener(presenter::onRefresh)
        this.swipeRefresh = swipeRefreshLayout
    }

    var appBarBehaviourController: AppBarBehaviourController? = null

    var swipeRefresh: DisableableSwipeRefreshLayout? = null
    var adapter: PostAdapter? = null
        get() = field.check()

    /**
     * null by default, call [setUp] to set it.
     */
    var processingView: ProcessingView? = null
        get() = field.check()

    var recyclerView: RecyclerView? = null
        get() = field.check()

    /**
     * The getters of adapter, processingView and recyclerView go through this, so reading any of
     * them before setUp throws instead of returning null. swipeRefresh and
     * appBarBehaviourController have no such check and may stay null.
     */
    fun <V> V?.check(): V {
        return this
            ?: throw RuntimeException("There is a null field that is not supposed to be null. Forgot to call setUp()?")
    }

    override fun addItems(items: List<T>) {
        adapter?.add(items)
    }

    override fun enableScrollToEndListener(isEnabled: Boolean) {
        scrollToEndController.listenerEnabled = isEnabled
    }

    override fun enableSwipeRefresh(isEnabled: Boolean) {
        swipeRefresh?.isSwipeRefreshEnabled = isEnabled
    }

    override fun replaceItems(items: List<T>) {
        adapter?.clearAndSetItems(items)
    }

    override fun setEmptyState(state: ProcessingState) {
        processingView?.state = state
        // The app bar behaviour is enabled only when the empty view ends up in the None state, and
        // disabled for any loading, empty or error state.
        appBarBehaviourController?.isBehaviourEnabled = processingView?.state == ProcessingState.None
    }

    override fun setItemsShown(isItemsShown: Boolean) {
        recyclerView?.show(isItemsShown)
        // Hiding the list also resets it to the first item, so it starts from the top when shown
        // again.
        if (!isItemsShown) {
            recyclerView?.scrollToPosition(0)
        }
    }

    override fun setLoadMoreState(state: LoadingMoreState) {
        loadingInfoItem.setFromState(state)
        // isShown is derived from the state by setFromState. A shown footer is appended at the
        // end, otherwise it is taken out of the adapter.
        if (loadingInfoItem.isShown) {
            adapter?.addToEnd(loadingInfoItem)
            recyclerView?.scrollBy(0, 0)
        } else {
            adapter?.changeAndRemove(loadingInfoItem)
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        swipeRefresh?.isRefreshing = isRefreshing
    }

    /**
     * Unlike setItemsShown, this only toggles visibility and keeps the scroll position.
     */
    override fun showGallerySection(show: Boolean) {
        recyclerView?.isVisible = show
    }

    override fun showRefreshingError(error: ProcessingState.Error) {
        // Refresh errors appear only as a toast, so the list already shown stays in place.
        recyclerView?.context?.toast(error.message)
    }
}
