/*
 * Records each call made to the episodes view as a Moxy command and forwards it to every attached
 * view, so a view that attaches later can be brought up to date by replaying the queue. Each
 * override follows one order: build the command, let mViewCommands.beforeApply file it under its
 * strategy, return if no view is attached, otherwise call the view method on each view and then
 * afterApply. The strategies decide what stays queued: AddToEndSingleStrategy keeps only the
 * latest command of a class, AddToEndStrategy keeps every call, and OneExecutionStateStrategy
 * drops a command once it has run.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem
import gpm.tnt_premier.objects.ProcessingState

/**
 * Implements EpisodesDetailsView itself, so a caller holding this object sends every view call
 * through the command queue below.
 */
internal class `EpisodesDetailsView$$State`: MvpViewState<EpisodesDetailsView>(), EpisodesDetailsView {
    override fun enableSwipeRefresh(enableSwipeRefresh: Boolean) {
        val enableSwipeRefreshCommand = EnableSwipeRefreshCommand(enableSwipeRefresh)
        // beforeApply runs before the attach check, so the command is queued even when no view
        // exists yet.
        mViewCommands.beforeApply(enableSwipeRefreshCommand)
        // With no view attached the method returns here and skips afterApply, leaving the queued
        // command to be applied when a view attaches.
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.enableSwipeRefresh(enableSwipeRefresh)
        }
        // afterApply lets the strategy act after delivery; for a one-shot strategy this is where
        // the command leaves the queue.
        mViewCommands.afterApply(enableSwipeRefreshCommand)
    }

    /**
     * AddToEndSingleStrategy drops any earlier queued command of this class, so
     * enableSwipeRefresh(true) then enableSwipeRefresh(false) leaves only false to replay.
     */
    inner class EnableSwipeRefreshCommand(val enableSwipeRefresh: Boolean) : ViewCommand<EpisodesDetailsView>("enableSwipeRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.enableSwipeRefresh(enableSwipeRefresh)
        }
    }

    override fun enableScrollToEndListener(enableScrollToEndListener: Boolean) {
        val enableScrollToEndListenerCommand = EnableScrollToEndListenerCommand(enableScrollToEndListener)
        mViewCommands.beforeApply(enableScrollToEndListenerCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.enableScrollToEndListener(enableScrollToEndListener)
        }
        mViewCommands.afterApply(enableScrollToEndListenerCommand)
    }

    /**
     * Only the most recent listener flag is kept and replayed.
     */
    inner class EnableScrollToEndListenerCommand(val enableScrollToEndListener: Boolean) : ViewCommand<EpisodesDetailsView>("enableScrollToEndListener", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.enableScrollToEndListener(enableScrollToEndListener)
        }
    }

    override fun setLoadMoreState(state: LoadingMoreState) {
        val setLoadMoreStateCommand = SetLoadMoreStateCommand(state)
        mViewCommands.beforeApply(setLoadMoreStateCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setLoadMoreState(state)
        }
        mViewCommands.afterApply(setLoadMoreStateCommand)
    }

    /**
     * Only the latest LoadingMoreState is kept, so a reattached view gets the current state rather
     * than every state before it.
     */
    inner class SetLoadMoreStateCommand(val state: LoadingMoreState) : ViewCommand<EpisodesDetailsView>("setLoadMoreState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.setLoadMoreState(state)
        }
    }

    override fun showRefreshingError(error: ProcessingState.Error) {
        val showRefreshingErrorCommand = ShowRefreshingErrorCommand(error)
        mViewCommands.beforeApply(showRefreshingErrorCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showRefreshingError(error)
        }
        mViewCommands.afterApply(showRefreshingErrorCommand)
    }

    /**
     * Kept as the single latest error; a later showRefreshingError call replaces the queued one.
     */
    inner class ShowRefreshingErrorCommand(val error: ProcessingState.Error) : ViewCommand<EpisodesDetailsView>("showRefreshingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.showRefreshingError(error)
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        val setRefreshingCommand = SetRefreshingCommand(refreshing)
        mViewCommands.beforeApply(setRefreshingCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setRefreshing(refreshing)
        }
        mViewCommands.afterApply(setRefreshingCommand)
    }

    /**
     * Replays just the last refreshing flag, whatever sequence of calls came before it.
     */
    inner class SetRefreshingCommand(val refreshing: Boolean) : ViewCommand<EpisodesDetailsView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.setRefreshing(refreshing)
        }
    }

    /**
     * Pages accumulate: each addItems call stays queued, so after two pages of 20 a reattached
     * view receives two addItems calls and rebuilds all 40 items in order.
     */
    override fun addItems(items: List<VideosItem>) {
        val addItemsCommand = AddItemsCommand(items)
        mViewCommands.beforeApply(addItemsCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.addItems(items)
        }
        mViewCommands.afterApply(addItemsCommand)
    }

    /**
     * Tagged "items" and queued with AddToEndStrategy, so every added page is kept in arrival
     * order.
     */
    inner class AddItemsCommand(val items: List<VideosItem>) : ViewCommand<EpisodesDetailsView>("items", AddToEndStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.addItems(items)
        }
    }

    override fun replaceItems(items: List<VideosItem>) {
        val replaceItemsCommand = ReplaceItemsCommand(items)
        mViewCommands.beforeApply(replaceItemsCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.replaceItems(items)
        }
        mViewCommands.afterApply(replaceItemsCommand)
    }

    /**
     * Uses the project's AddToEndSingleTagStrategy under the same "items" tag as the page, auth
     * and download commands, unlike AddItemsCommand, which only appends.
     */
    inner class ReplaceItemsCommand(val items: List<VideosItem>) : ViewCommand<EpisodesDetailsView>("items", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.replaceItems(items)
        }
    }

    override fun setItemsShown(itemsShown: Boolean) {
        val setItemsShownCommand = SetItemsShownCommand(itemsShown)
        mViewCommands.beforeApply(setItemsShownCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setItemsShown(itemsShown)
        }
        mViewCommands.afterApply(setItemsShownCommand)
    }

    /**
     * Only the last visibility flag for the item list is replayed.
     */
    inner class SetItemsShownCommand(val itemsShown: Boolean) : ViewCommand<EpisodesDetailsView>("setItemsShown", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.setItemsShown(itemsShown)
        }
    }

    override fun setEmptyState(state: ProcessingState) {
        val setEmptyStateCommand = SetEmptyStateCommand(state)
        mViewCommands.beforeApply(setEmptyStateCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setEmptyState(state)
        }
        mViewCommands.afterApply(setEmptyStateCommand)
    }

    /**
     * The latest ProcessingState passed here is the one a reattached view receives.
     */
    inner class SetEmptyStateCommand(val state: ProcessingState) : ViewCommand<EpisodesDetailsView>("setEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.setEmptyState(state)
        }
    }
    /**
     * startFun may be null; it is handed to each view unchanged.
     */
    override fun startAuth(startFun: (() -> Unit)?) {
        val setEmptyStateCommand = StartAuthCommand(startFun)
        // If no view is attached, the return below leaves this one-shot command queued, so it runs
        // on the next attach and is then removed.
        mViewCommands.beforeApply(setEmptyStateCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.startAuth(startFun)
        }
        mViewCommands.afterApply(setEmptyStateCommand)
    }

    /**
     * OneExecutionStateStrategy runs it once and does not queue it, so a reattach does not start
     * the auth flow again.
     */
    inner class StartAuthCommand(val startFun: (() -> Unit)?) : ViewCommand<EpisodesDetailsView>("items", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.startAuth(startFun)
        }
    }

    /**
     * Every loading change for every itemId is queued. On replay the calls repeat in order, so the
     * last call for an item decides its final state: changeLoading("a", true) then
     * changeLoading("a", false) replays both and ends with "a" not loading.
     */
    override fun changeLoading(itemId: String, isLoading: Boolean) {
        val changeLoadingCommand = ChangeLoadingCommand(itemId, isLoading)
        mViewCommands.beforeApply(changeLoadingCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.changeLoading(itemId, isLoading)
        }
        mViewCommands.afterApply(changeLoadingCommand)
    }

    /**
     * Tagged "items" with AddToEndStrategy, so a reattach replays the loading changes in the order
     * they were made.
     */
    inner class ChangeLoadingCommand(val itemId: String, val isLoading: Boolean) : ViewCommand<EpisodesDetailsView>("items", AddToEndStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.changeLoading(itemId, isLoading)
        }
    }

    override fun showGallerySection(visible: Boolean) {
        val showGallerySectionCommand = ShowGallerySectionCommand(visible)
        mViewCommands.beforeApply(showGallerySectionCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.showGallerySection(visible)
        }
        mViewCommands.afterApply(showGallerySectionCommand)
    }

    /**
     * AddToEndStrategy keeps each visibility change, so replay toggles the section through every
     * call and ends on the last one.
     */
    inner class ShowGallerySectionCommand(val visible: Boolean) : ViewCommand<EpisodesDetailsView>("showGallerySection", AddToEndStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.showGallerySection(visible)
        }
    }

    /**
     * Every call is queued, so on replay the most recent clickable flag is the one that ends up
     * applied.
     */
    override fun setDownloadItemsClickable(isClickable: Boolean) {
        val setDownloadItemsClickableCommand = SetDownloadItemsClickableCommand(isClickable)
        mViewCommands.beforeApply(setDownloadItemsClickableCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.setDownloadItemsClickable(isClickable)
        }
        mViewCommands.afterApply(setDownloadItemsClickableCommand)
    }

    inner class SetDownloadItemsClickableCommand(val isClickable: Boolean) : ViewCommand<EpisodesDetailsView>("items", AddToEndStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.setDownloadItemsClickable(isClickable)
        }
    }

    /**
     * The whole map is passed as is; each view gets the same map for all of its items in one call.
     */
    override fun updateItemsDownloadStates(states: Map<String, DownloadStateModel>) {
        val updateItemsDownloadStatesCommand = UpdateItemsDownloadStatesCommand(states)
        mViewCommands.beforeApply(updateItemsDownloadStatesCommand)
        if (mViews.isNullOrEmpty()) return
        mViews.forEach {
            it.updateItemsDownloadStates(states)
        }
        mViewCommands.afterApply(updateItemsDownloadStatesCommand)
    }

    /**
     * Each map stays queued and is replayed in order. A later map does not remove earlier ones, so
     * a key present only in an earlier map is still applied on replay.
     */
    inner class UpdateItemsDownloadStatesCommand(val states: Map<String, DownloadStateModel>) : ViewCommand<EpisodesDetailsView>("items", AddToEndStrategy::class.java) {
        override fun apply(view: EpisodesDetailsView) {
            view.updateItemsDownloadStates(states)
        }
    }
}
