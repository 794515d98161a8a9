/*
 * Records each SearchView call as a Moxy command and forwards it to every attached view, so a view
 * that attaches later gets the saved commands replayed. Each method creates a command, queues it
 * with beforeApply, calls the live views, then runs afterApply. When no view is attached, the
 * method returns after queueing and leaves the command for replay. Each command's strategy decides
 * what stays queued: AddToEndSingleStrategy keeps only the newest command of that class, while
 * AddToEndStrategy keeps every call. Both item commands use the tag items.
 */
package gpm.tnt_premier.featureSearch.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.SectionItem

/**
 * Implements SearchView so presenters can call it like a view; the methods other than setHint come
 * from the PagingView contract.
 */
class `SearchView$$State` : MvpViewState<SearchView>(), SearchView {

    override fun addItems(list: List<SectionItem>) {
        val command = AddItemsCommand(list)
        // Queueing comes first so the call is kept even when no view is attached.
        mViewCommands.beforeApply(command)

        // With no views, afterApply is skipped and the command waits in the queue for the next
        // attached view.
        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.addItems(list) }

        // afterApply runs only after the views have received the call, letting the strategy adjust
        // the queue.
        mViewCommands.afterApply(command)
    }

    override fun enableScrollToEndListener(enabled: Boolean) {
        val command = EnableScrollToEndListenerCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.enableScrollToEndListener(enabled) }

        mViewCommands.afterApply(command)
    }

    override fun enableSwipeRefresh(enabled: Boolean) {
        val command = EnableSwipeRefreshCommand(enabled)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.enableSwipeRefresh(enabled) }

        mViewCommands.afterApply(command)
    }

    override fun replaceItems(list: List<SectionItem>) {
        val command = ReplaceItemsCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.replaceItems(list) }

        mViewCommands.afterApply(command)
    }

    override fun setEmptyState(state: ProcessingState) {
        val command = SetEmptyStateCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.setEmptyState(state) }

        mViewCommands.afterApply(command)
    }

    override fun setHint(hint: String) {
        val command = SetHintCommand(hint)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.setHint(hint) }

        mViewCommands.afterApply(command)
    }

    override fun setItemsShown(shown: Boolean) {
        val command = SetItemsShownCommand(shown)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.setItemsShown(shown) }

        mViewCommands.afterApply(command)
    }

    override fun setLoadMoreState(state: LoadingMoreState) {
        val command = SetLoadMoreStateCommand(state)

        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.setLoadMoreState(state) }

        mViewCommands.afterApply(command)
    }

    override fun setRefreshing(refreshing: Boolean) {
        val command = SetRefreshingCommand(refreshing)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.setRefreshing(refreshing) }

        mViewCommands.afterApply(command)
    }

    override fun showGallerySection(show: Boolean) {
        val command = ShowGallerySectionCommand(show)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.showGallerySection(show) }

        mViewCommands.afterApply(command)
    }

    override fun showRefreshingError(error: ProcessingState.Error) {
        val command = ShowRefreshingErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach { it.showRefreshingError(error) }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every call, so a reattached view replays each show and hide in order
     * and ends on the last one.
     */
    inner class ShowGallerySectionCommand(val show: Boolean) :
        ViewCommand<SearchView>("showGallerySection", AddToEndStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showGallerySection(show)
        }
    }

    /**
     * A later enableSwipeRefresh call removes this one from the queue, so only the newest flag is
     * replayed.
     */
    inner class EnableSwipeRefreshCommand(val enabled: Boolean) :
        ViewCommand<SearchView>("enableSwipeRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.enableSwipeRefresh(enabled)
        }

    }

    inner class EnableScrollToEndListenerCommand(val enabled: Boolean) :
        ViewCommand<SearchView>("enableScrollToEndListener", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.enableScrollToEndListener(enabled)
        }

    }

    /**
     * Only the latest load-more state is replayed to a new view.
     */
    inner class SetLoadMoreStateCommand(val state: LoadingMoreState) :
        ViewCommand<SearchView>("setLoadMoreState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.setLoadMoreState(state)
        }
    }

    /**
     * Only the most recent error is replayed; an older one is removed when a new one is queued.
     */
    inner class ShowRefreshingErrorCommand(val error: ProcessingState.Error) :
        ViewCommand<SearchView>("showRefreshingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.showRefreshingError(error)
        }
    }

    inner class SetRefreshingCommand(val refreshing: Boolean) :
        ViewCommand<SearchView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.setRefreshing(refreshing)
        }
    }

    /**
     * AddToEndStrategy keeps every added page queued, so replaying two addItems calls appends both
     * batches in order.
     */
    inner class AddItemsCommand(val list: List<SectionItem>) :
        ViewCommand<SearchView>("items", AddToEndStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.addItems(list)
        }
    }

    /**
     * This strategy matches the one declared on SearchView.setHint.
     */
    inner class SetHintCommand(val hint: String) :
        ViewCommand<SearchView>("setHint", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.setHint(hint)
        }
    }

    /**
     * Shares the tag items with AddItemsCommand but uses AddToEndSingleTagStrategy instead of
     * AddToEndStrategy, so which queued item commands survive a replace depends on that strategy.
     */
    inner class ReplaceItemsCommand(val list: List<SectionItem>) :
        ViewCommand<SearchView>("items", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.replaceItems(list)
        }
    }

    inner class SetItemsShownCommand(val shown: Boolean) :
        ViewCommand<SearchView>("setItemsShown", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.setItemsShown(shown)
        }
    }

    /**
     * Takes any ProcessingState, while showRefreshingError accepts only the Error case.
     */
    inner class SetEmptyStateCommand(val state: ProcessingState) :
        ViewCommand<SearchView>("setEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchView) {
            view.setEmptyState(state)
        }
    }
}
