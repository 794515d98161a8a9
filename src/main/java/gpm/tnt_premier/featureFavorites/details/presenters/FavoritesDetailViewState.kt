/*
 * Records each presenter call as a Moxy view command and forwards it to every attached view, so a
 * view that attaches later gets the queued commands replayed. Each method builds its command and
 * passes it to the command queue through beforeApply, where the strategy can store or drop it.
 * Only when views are attached does the method call them and then afterApply. The inner command
 * classes pair each call with a tag and a strategy: AddToEnd keeps every call, AddToEndSingle
 * keeps only the latest command of that class, and ReplaceItems uses a project strategy keyed on
 * the shared "items" tag.
 */
package gpm.tnt_premier.featureFavorites.details.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.SectionItem

/**
 * Implements the view interface itself, so the presenter calls it exactly as it would call a real
 * view.
 */
class `FavoritesDetailView$$State` : MvpViewState<FavoritesDetailView>(), FavoritesDetailView {
    override fun startLoading() {
        val command = StartLoadingCommand()
        // beforeApply runs before any view is touched, so the command is queued even when nothing
        // is attached; with no views the call ends here and the queued command waits for the next
        // attach.
        mViewCommands.beforeApply(command)
        // mViews may be null or empty; in both cases no view is called and afterApply is skipped.
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.startLoading() }
            mViewCommands.afterApply(command)
        }
    }

    override fun stopLoading() {
        val command = StopLoadingCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.stopLoading() }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each batch becomes its own command under AddToEndStrategy, so after three calls with 20
     * items each, a reattaching view gets all three replayed in order and ends up with 60 items.
     */
    override fun addItems(items: List<SectionItem>) {
        val command = AddItemsCommand(items)
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.addItems(items) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept in queue order with the item commands, so on replay the clear lands between the batches
     * added before it and those added after it.
     */
    override fun clearAdapter() {
        val command = ClearAdapterCommand()
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.clearAdapter() }
            mViewCommands.afterApply(command)
        }
    }

    override fun enableScrollToEndListener(isEnabled: Boolean) {
        val command = EnableScrollToEndListenerCommand(isEnabled)
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.enableScrollToEndListener(isEnabled) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setItemsShown(isItemsShown: Boolean) {
        val command = SetItemsShownCommand(isItemsShown)
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.setItemsShown(isItemsShown) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setLoadMoreState(state: LoadingMoreState) {
        val command = SetLoadMoreStateCommand(state)
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.setLoadMoreState(state) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Carries the same "items" tag as AddItemsCommand but uses a different strategy, the project's
     * AddToEndSingleTagStrategy.
     */
    override fun replaceItems(items: List<SectionItem>) {
        val command = ReplaceItemsCommand(items)
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.replaceItems(items) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        val command = SetRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.setRefreshing(isRefreshing) }
            mViewCommands.afterApply(command)
        }
    }

    override fun setEmptyState(state: ProcessingState) {
        val command = SetEmptyStateCommand(state)
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.setEmptyState(state) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showGallerySection(isShown: Boolean) {
        val command = ShowGallerySectionCommand(isShown)
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.showGallerySection(isShown) }
            mViewCommands.afterApply(command)
        }
    }

    override fun enableSwipeRefresh(isEnabled: Boolean) {
        val command = EnableSwipeRefreshCommand(isEnabled)
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.enableSwipeRefresh(isEnabled) }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Queued with AddToEndSingleStrategy, so only the most recent error is replayed to a view that
     * attaches later.
     */
    override fun showRefreshingError(error: ProcessingState.Error) {
        val command = ShowRefreshingErrorCommand(error)
        mViewCommands.beforeApply(command)
        mViews?.takeIf(Collection<*>::isNotEmpty)?.run {
            forEach { it.showRefreshingError(error) }
            mViewCommands.afterApply(command)
        }
    }


    /**
     * The "items" tag is shared with ReplaceItemsCommand; AddToEndStrategy appends every instance
     * without removing older ones.
     */
    inner class AddItemsCommand(val items: List<SectionItem>) :
        ViewCommand<FavoritesDetailView>("items", AddToEndStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.addItems(items)
        }
    }

    inner class ClearAdapterCommand :
        ViewCommand<FavoritesDetailView>("clearAdapter", AddToEndStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.clearAdapter()
        }
    }

    /**
     * AddToEndSingleStrategy removes any queued command of this class before adding the new one,
     * so only the last flag survives; calling true then false replays just false.
     */
    inner class EnableScrollToEndListenerCommand(val isEnabled: Boolean) :
        ViewCommand<FavoritesDetailView>("enableScrollToEndListener", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.enableScrollToEndListener(isEnabled)
        }
    }

    inner class SetItemsShownCommand(val isItemsShown: Boolean) :
        ViewCommand<FavoritesDetailView>("setItemsShown", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.setItemsShown(isItemsShown)
        }
    }

    inner class SetLoadMoreStateCommand(val state: LoadingMoreState) :
        ViewCommand<FavoritesDetailView>("setLoadMoreState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.setLoadMoreState(state)
        }
    }

    /**
     * Same "items" tag as AddItemsCommand; what happens to the queued item commands is decided by
     * the project's AddToEndSingleTagStrategy.
     */
    inner class ReplaceItemsCommand(val items: List<SectionItem>) :
        ViewCommand<FavoritesDetailView>("items", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.replaceItems(items)
        }
    }

    inner class SetRefreshingCommand(val isRefreshing: Boolean) :
        ViewCommand<FavoritesDetailView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.setRefreshing(isRefreshing)
        }
    }

    inner class SetEmptyStateCommand(val state: ProcessingState) :
        ViewCommand<FavoritesDetailView>("setEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.setEmptyState(state)
        }
    }

    inner class EnableSwipeRefreshCommand(val isEnabled: Boolean) :
        ViewCommand<FavoritesDetailView>("enableSwipeRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.enableSwipeRefresh(isEnabled)
        }
    }

    inner class ShowRefreshingErrorCommand(val error: ProcessingState.Error) :
        ViewCommand<FavoritesDetailView>("showRefreshingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.showRefreshingError(error)
        }
    }

    /**
     * Start and stop commands both use AddToEndStrategy, so every pair stays queued and is
     * replayed in call order; the loader's final visibility follows the last of them.
     */
    inner class StartLoadingCommand : ViewCommand<FavoritesDetailView>("startLoading", AddToEndStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.startLoading()
        }
    }

    inner class StopLoadingCommand : ViewCommand<FavoritesDetailView>("stopLoading", AddToEndStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.stopLoading()
        }
    }

    /**
     * Unlike the other flag commands, this one uses AddToEndStrategy, so every toggle stays in the
     * queue and is replayed; true, false, true replays three calls and ends shown.
     */
    inner class ShowGallerySectionCommand(val isShown: Boolean) :
        ViewCommand<FavoritesDetailView>("showGallerySection", AddToEndStrategy::class.java) {
        override fun apply(view: FavoritesDetailView) {
            view.showGallerySection(isShown)
        }
    }
}
