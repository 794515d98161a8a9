/*
 * Implements the section view contract as a Moxy view state that forwards each call to every
 * attached view and also records it as a command for later replay. Each method wraps its arguments
 * in an inner ViewCommand and hands it to mViewCommands.beforeApply, so the command's strategy can
 * update the queue. If views are attached, it then calls the same method on each of them and
 * finally calls afterApply. When no view is attached, the method returns right after beforeApply,
 * so the command waits in the queue until a view attaches. The strategy class given to each
 * command decides how the queue treats repeats of that command.
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.videos

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.SectionItem

class `SectionVideosView$$State` : MvpViewState<SectionVideosView>(), SectionVideosView {
    /**
     * Holds the flag so the call can be replayed on a view that attaches later. With
     * AddToEndSingleStrategy only the newest command of this type stays queued, so after
     * setSectionVisible(true) and then setSectionVisible(false), a new view receives just false.
     */
    inner class SetSectionVisibleCommand(
        val isVisible: Boolean
    ): ViewCommand<SectionVideosView>(
        "setSectionVisible",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.setSectionVisible(isVisible)
        }
   }

    override fun setSectionVisible(isVisible: Boolean) {
        val setSectionVisibleCommand = SetSectionVisibleCommand(isVisible)
        mViewCommands.beforeApply(setSectionVisibleCommand)

        // Returning here skips both delivery and afterApply, and the queue stays as beforeApply
        // left it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSectionVisible(isVisible)
        }

        // Reached only after every attached view got the call, so the strategy can act on the
        // queue once delivery is done.
        mViewCommands.afterApply(setSectionVisibleCommand)
    }

    /**
     * Follows the same replay rule as the visibility command: two setTitle calls in a row leave
     * only the second title queued.
     */
    inner class SetTitleCommand(
        val title: String
    ): ViewCommand<SectionVideosView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.setTitle(title)
        }
   }

    override fun setTitle(title: String) {
        val setTitleCommand = SetTitleCommand(title)
        mViewCommands.beforeApply(setTitleCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title = title)
        }

        mViewCommands.afterApply(setTitleCommand)
   }

    /**
     * Unlike most commands here, this one uses AddToEndStrategy, so every call is kept. Calling
     * with true and then false queues both, and a newly attached view gets true followed by false,
     * ending hidden.
     */
    inner class ShowGallerySectionCommand(
        val isVisible: Boolean
    ): ViewCommand<SectionVideosView>(
        "showGallerySection",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.showGallerySection(isVisible)
        }
   }

    override fun showGallerySection(isVisible: Boolean) {
        val showGallerySectionCommand = ShowGallerySectionCommand(isVisible)
        mViewCommands.beforeApply(showGallerySectionCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showGallerySection(isVisible)
        }

        mViewCommands.afterApply(showGallerySectionCommand)
   }

    /**
     * Only the latest enabled flag is queued, and the same holds for the scroll-to-end listener
     * command below.
     */
    inner class EnableSwipeRefreshCommand(
        val enabled: Boolean
    ): ViewCommand<SectionVideosView>(
        "enableSwipeRefresh",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.enableSwipeRefresh(enabled)
        }
    }

    override fun enableSwipeRefresh(enabled: Boolean) {
        val enableSwipeRefreshCommand = EnableSwipeRefreshCommand(enabled)
        mViewCommands.beforeApply(enableSwipeRefreshCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.enableSwipeRefresh(enabled)
        }

        mViewCommands.afterApply(enableSwipeRefreshCommand)
    }

    inner class EnableScrollToEndListenerCommand(
        val enabled: Boolean
    ): ViewCommand<SectionVideosView>(
        "enableScrollToEndListener",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.enableScrollToEndListener(enabled)
        }
    }

    override fun enableScrollToEndListener(enabled: Boolean) {
        val enableScrollToEndListenerCommand =
            EnableScrollToEndListenerCommand(enabled)
        mViewCommands.beforeApply(enableScrollToEndListenerCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.enableScrollToEndListener(enabled)
        }

        mViewCommands.afterApply(enableScrollToEndListenerCommand)
    }

    /**
     * Only the newest load-more state is replayed, so a view that attaches mid-load sees the last
     * state set rather than every earlier one.
     */
    inner class SetLoadMoreStateCommand(
        val state: LoadingMoreState
    ): ViewCommand<SectionVideosView>(
        "setLoadMoreState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.setLoadMoreState(state)
        }
    }

    override fun setLoadMoreState(state: LoadingMoreState) {
        val setLoadMoreStateCommand = SetLoadMoreStateCommand(state)
        mViewCommands.beforeApply(setLoadMoreStateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setLoadMoreState(state)
        }

        mViewCommands.afterApply(setLoadMoreStateCommand)
    }

    /**
     * A new view receives only the last refreshing flag, not the sequence of on and off calls.
     */
    inner class SetRefreshingCommand(
        val refreshing: Boolean
    ): ViewCommand<SectionVideosView>(
        "setRefreshing",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.setRefreshing(refreshing)
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        val setRefreshingCommand = SetRefreshingCommand(refreshing)
        mViewCommands.beforeApply(setRefreshingCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setRefreshing(refreshing)
        }

        mViewCommands.afterApply(setRefreshingCommand)
    }

    /**
     * Each page is kept in order under AddToEndStrategy: after two addItems calls of 20 items
     * each, a view that attaches later receives both lists, 20 and then 20. The tag is "items"
     * rather than the method name, the same tag that ReplaceItemsCommand uses.
     */
    inner class AddItemsCommand(
        val items: List<SectionItem>
    ): ViewCommand<SectionVideosView>(
        "items",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.addItems(items)
        }
    }

    override fun addItems(items: List<SectionItem>) {
        val addSectionsCommand = AddItemsCommand(items)
        mViewCommands.beforeApply(addSectionsCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.addItems(items)
        }

        mViewCommands.afterApply(addSectionsCommand)
    }

    /**
     * Shares the "items" tag with AddItemsCommand but uses AddToEndSingleTagStrategy, so that
     * strategy, working through the common tag, decides how a replace affects appends already
     * queued.
     */
    inner class ReplaceItemsCommand(
        val items: List<SectionItem>
    ): ViewCommand<SectionVideosView>("items",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.replaceItems(items)
        }

    }

    override fun replaceItems(items: List<SectionItem>) {
        val replaceItemsCommand = ReplaceItemsCommand(items)
        mViewCommands.beforeApply(replaceItemsCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.replaceItems(items)
        }

        mViewCommands.afterApply(replaceItemsCommand)
    }

    /**
     * Only the last shown flag is queued for replay.
     */
    inner class SetItemsShownCommand(
        val shown: Boolean
    ): ViewCommand<SectionVideosView>(
        "setItemsShown",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.setItemsShown(shown)
        }
    }

    override fun setItemsShown(shown: Boolean) {
        val setItemsShownCommand = SetItemsShownCommand(shown)
        mViewCommands.beforeApply(setItemsShownCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setItemsShown(shown)
        }

        mViewCommands.afterApply(setItemsShownCommand)
    }

    /**
     * The command keeps the ProcessingState reference it was given, and only the newest one is
     * replayed to views that attach later.
     */
    inner class SetEmptyStateCommand(
        val state: ProcessingState
    ): ViewCommand<SectionVideosView>(
        "setEmptyState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.setEmptyState(state)
        }
    }

    override fun setEmptyState(state: ProcessingState) {
        val setEmptyStateCommand = SetEmptyStateCommand(state)
        mViewCommands.beforeApply(setEmptyStateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setEmptyState(state)
        }

        mViewCommands.afterApply(setEmptyStateCommand)
    }

    /**
     * The last refresh error stays queued under AddToEndSingleStrategy, so a view that attaches
     * after a failure is still shown that error once, not every error raised before it.
     */
    inner class ShowRefreshingErrorCommand(
        val error: ProcessingState.Error
    ): ViewCommand<SectionVideosView>(
        "showRefreshingError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.showRefreshingError(error)
        }
    }

    override fun showRefreshingError(error: ProcessingState.Error) {
        val showRefreshingErrorCommand = ShowRefreshingErrorCommand(error)
        mViewCommands.beforeApply(showRefreshingErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showRefreshingError(error)
        }

        // As in every method above, afterApply runs only when at least one view was attached.
        mViewCommands.afterApply(showRefreshingErrorCommand)
    }
}
