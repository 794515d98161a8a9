/*
 * Records every call the presenter makes on SectionEpisodesView as a Moxy ViewCommand and forwards
 * it to the attached views. Each command's strategy decides what stays in the stored queue, so a
 * view that attaches or re-attaches later receives the same state through replay. The list
 * commands share the items tag. They differ in strategy: added pages accumulate, while the
 * replacement commands keep only their latest call. Most flag and state commands keep only their
 * latest value; the gallery toggle keeps every call.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.SectionItem

class `SectionEpisodesView$$State` : MvpViewState<SectionEpisodesView>(), SectionEpisodesView {

    /**
     * Every view method follows the same steps. It wraps the call in a command, lets mViewCommands
     * apply the command's strategy to the stored queue, forwards the call to each attached view,
     * and finally runs the strategy's after-step. With no view attached the method returns after
     * the first step, so the command waits in the queue and reaches a view only when one attaches.
     */
    override fun addItems(items: List<SectionItem>) {
        val addItemsCommand = AddItemsCommand(items)
        mViewCommands.beforeApply(addItemsCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.addItems(items)
        }

        mViewCommands.afterApply(addItemsCommand)
    }

    override fun enableScrollToEndListener(enable: Boolean) {
        val enableScrollToEndListenerCommand = EnableScrollToEndListenerCommand(enable)
        mViewCommands.beforeApply(enableScrollToEndListenerCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.enableScrollToEndListener(enable)
        }

        mViewCommands.afterApply(enableScrollToEndListenerCommand)
    }

    override fun enableSwipeRefresh(enable: Boolean) {
        val enableSwipeRefreshCommand = EnableSwipeRefreshCommand(enable)
        mViewCommands.beforeApply(enableSwipeRefreshCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.enableSwipeRefresh(enable)
        }

        mViewCommands.afterApply(enableSwipeRefreshCommand)
    }

    /**
     * When the presenter calls this before attaching a view, that view is not yet in mViews, so it
     * gets the re-mapped items from the queue during attach.
     */
    override fun replaceFreemiumItems(freemiumItems: List<SectionItem>) {
        val replaceFreemiumItemsCommand = ReplaceFreemiumItemsCommand(freemiumItems)
        mViewCommands.beforeApply(replaceFreemiumItemsCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.replaceFreemiumItems(freemiumItems)
        }

        mViewCommands.afterApply(replaceFreemiumItemsCommand)
    }

    override fun replaceItems(items: List<SectionItem>) {
        val replaceItemsCommand = ReplaceItemsCommand(items)
        mViewCommands.beforeApply(replaceItemsCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.replaceItems(items)
        }

        mViewCommands.afterApply(replaceItemsCommand)
    }

    override fun setEmptyState(processingState: ProcessingState) {
        val setEmptyStateCommand = SetEmptyStateCommand(processingState)
        mViewCommands.beforeApply(setEmptyStateCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setEmptyState(processingState)
        }

        mViewCommands.afterApply(setEmptyStateCommand)
    }

    override fun setItemsShown(shown: Boolean) {
        val setItemsShownCommand = SetItemsShownCommand(shown)
        mViewCommands.beforeApply(setItemsShownCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setItemsShown(shown)
        }

        mViewCommands.afterApply(setItemsShownCommand)
    }

    override fun setLoadMoreState(state: LoadingMoreState) {
        val setLoadMoreStateCommand = SetLoadMoreStateCommand(state)
        mViewCommands.beforeApply(setLoadMoreStateCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setLoadMoreState(state)
        }

        mViewCommands.afterApply(setLoadMoreStateCommand)
    }

    override fun setRefreshing(refreshing: Boolean) {
        val setRefreshingCommand = SetRefreshingCommand(refreshing)
        mViewCommands.beforeApply(setRefreshingCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.setRefreshing(refreshing)
        }

        mViewCommands.afterApply(setRefreshingCommand)
    }

    override fun showGallerySection(show: Boolean) {
        val showGallerySectionCommand = ShowGallerySectionCommand(show)
        mViewCommands.beforeApply(showGallerySectionCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showGallerySection(show)
        }

        mViewCommands.afterApply(showGallerySectionCommand)
    }

    override fun showRefreshingError(error: ProcessingState.Error) {
        val showRefreshingErrorCommand = ShowRefreshingErrorCommand(error)
        mViewCommands.beforeApply(showRefreshingErrorCommand)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showRefreshingError(error)
        }

        mViewCommands.afterApply(showRefreshingErrorCommand)
    }

    /**
     * AddToEndStrategy appends every call, so the queue holds each added page in order. For
     * example, two pages of 10 items replay as two separate addItems calls.
     */
    inner class AddItemsCommand constructor(val items: List<SectionItem>) :
        ViewCommand<SectionEpisodesView>("items", AddToEndStrategy::class.java) {

        override fun apply(view: SectionEpisodesView) {
            view.addItems(items)
        }
    }

    /**
     * AddToEndSingleStrategy removes an older queued command of this class before adding the new
     * one, so only the latest setting is replayed. For example, enable(true) followed by
     * enable(false) leaves only false.
     */
    inner class EnableScrollToEndListenerCommand constructor(val enable: Boolean) :
        ViewCommand<SectionEpisodesView>("enableScrollToEndListener", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SectionEpisodesView) {
            view.enableScrollToEndListener(enable)
        }
    }

    inner class EnableSwipeRefreshCommand constructor(val enable: Boolean) :
        ViewCommand<SectionEpisodesView>("enableSwipeRefresh", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SectionEpisodesView) {
            view.enableSwipeRefresh(enable)
        }
    }

    /**
     * Shares the items tag with the other list commands, but under AddToEndSingleStrategy only an
     * older ReplaceFreemiumItemsCommand is removed from the queue.
     */
    inner class ReplaceFreemiumItemsCommand constructor(val freemiumItems: List<SectionItem>) :
        ViewCommand<SectionEpisodesView>("items", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SectionEpisodesView) {
            view.replaceFreemiumItems(freemiumItems)
        }
    }

    /**
     * Uses the project's AddToEndSingleTagStrategy with the items tag, unlike the other two list
     * commands.
     */
    inner class ReplaceItemsCommand constructor(val items: List<SectionItem>) :
        ViewCommand<SectionEpisodesView>("items", AddToEndSingleTagStrategy::class.java) {

        override fun apply(view: SectionEpisodesView) {
            view.replaceItems(items)
        }
    }

    inner class SetEmptyStateCommand constructor(val processingState: ProcessingState) :
        ViewCommand<SectionEpisodesView>("setEmptyState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SectionEpisodesView) {
            view.setEmptyState(processingState)
        }
    }

    inner class SetItemsShownCommand constructor(val shown: Boolean) :
        ViewCommand<SectionEpisodesView>("setItemsShown", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SectionEpisodesView) {
            view.setItemsShown(shown)
        }
    }

    /**
     * Only the latest loading-more state stays queued.
     */
    inner class SetLoadMoreStateCommand constructor(val state: LoadingMoreState) :
        ViewCommand<SectionEpisodesView>("setLoadMoreState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SectionEpisodesView) {
            view.setLoadMoreState(state)
        }
    }

    /**
     * Only the last refreshing flag is kept, so a view that attaches after a load sees the final
     * true or false rather than the sequence of changes.
     */
    inner class SetRefreshingCommand constructor(val refreshing: Boolean) :
        ViewCommand<SectionEpisodesView>("setRefreshing", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SectionEpisodesView) {
            view.setRefreshing(refreshing)
        }
    }

    /**
     * Unlike the other boolean commands, this one uses AddToEndStrategy, so every show or hide
     * call is kept and replayed in order.
     */
    inner class ShowGallerySectionCommand constructor(val show: Boolean) :
        ViewCommand<SectionEpisodesView>("showGallerySection", AddToEndStrategy::class.java) {

        override fun apply(view: SectionEpisodesView) {
            view.showGallerySection(show)
        }
    }

    /**
     * Only the most recent refresh error stays queued. AddToEndSingleStrategy does not drop it
     * after delivery, so a view that attaches later sees it again.
     */
    inner class ShowRefreshingErrorCommand constructor(val error: ProcessingState.Error) :
        ViewCommand<SectionEpisodesView>("showRefreshingError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SectionEpisodesView) {
            view.showRefreshingError(error)
        }
    }
}
