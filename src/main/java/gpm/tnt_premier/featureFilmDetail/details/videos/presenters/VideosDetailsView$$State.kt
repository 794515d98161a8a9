/*
 * Sits between the presenter and its views. Each VideosDetailsView call becomes a command object:
 * it is recorded in mViewCommands, forwarded to every attached view, and then marked applied. Each
 * command's tag and strategy class decide how the stored queue changes, so a view that attaches
 * later is replayed into the current screen state. Most commands use AddToEndSingleStrategy, which
 * keeps only the latest command of that kind. showGallerySection and addItems append every call.
 * replaceItems shares the tag "items" with addItems but uses AddToEndSingleTagStrategy.
 */
package gpm.tnt_premier.featureFilmDetail.details.videos.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.featureFilmDetail.details.videos.models.VideosItem
import gpm.tnt_premier.objects.ProcessingState

@Suppress("ClassName")
class `VideosDetailsView$$State` : MvpViewState<VideosDetailsView>(), VideosDetailsView {

    /**
     * Each command class stores one call's argument so the call can be reapplied to a view later.
     * AddToEndStrategy here keeps every showGallerySection call in the queue.
     */
    inner class ShowGallerySectionCommand(
        public val shown: Boolean
    ) : ViewCommand<VideosDetailsView>("showGallerySection", AddToEndStrategy::class.java) {
        public override fun apply(view: VideosDetailsView) {
            view.showGallerySection(shown)
        }
    }

    inner class EnableSwipeRefreshCommand(
        public val enabled: Boolean
    ) : ViewCommand<VideosDetailsView>("enableSwipeRefresh", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: VideosDetailsView) {
            view.enableSwipeRefresh(enabled)
        }
    }

    inner class EnableScrollToEndListenerCommand(
        public val enabled: Boolean
    ) : ViewCommand<VideosDetailsView>("enableScrollToEndListener", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: VideosDetailsView) {
            view.enableScrollToEndListener(enabled)
        }
    }

    inner class SetLoadMoreStateCommand(
        public val state: LoadingMoreState
    ) : ViewCommand<VideosDetailsView>("setLoadMoreState", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: VideosDetailsView) {
            view.setLoadMoreState(state)
        }
    }

    inner class ShowRefreshingErrorCommand(
        public val error: ProcessingState.Error
    ) : ViewCommand<VideosDetailsView>("showRefreshingError", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: VideosDetailsView) {
            view.showRefreshingError(error)
        }
    }

    inner class SetRefreshingCommand(
        public val refreshing: Boolean
    ) : ViewCommand<VideosDetailsView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: VideosDetailsView) {
            view.setRefreshing(refreshing)
        }
    }

    /**
     * Under AddToEndStrategy each batch is appended and kept, so replay re-adds the pages in order
     * unless another command's strategy removes them.
     */
    inner class AddItemsCommand(
        public val items: List<VideosItem>
    ) : ViewCommand<VideosDetailsView>("items", AddToEndStrategy::class.java) {
        public override fun apply(view: VideosDetailsView) {
            view.addItems(items)
        }
    }

    /**
     * Carries the same tag "items" as AddItemsCommand, and that shared tag is what links the two
     * commands for the strategy from featureBase.moxy.
     */
    inner class ReplaceItemsCommand(
        public val items: List<VideosItem>
    ) : ViewCommand<VideosDetailsView>("items", AddToEndSingleTagStrategy::class.java) {
        public override fun apply(view: VideosDetailsView) {
            view.replaceItems(items)
        }
    }

    inner class SetItemsShownCommand(
        public val shown: Boolean
    ) : ViewCommand<VideosDetailsView>("setItemsShown", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: VideosDetailsView) {
            view.setItemsShown(shown)
        }
    }

    inner class SetEmptyStateCommand(
        public val state: ProcessingState
    ) : ViewCommand<VideosDetailsView>("setEmptyState", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: VideosDetailsView) {
            view.setEmptyState(state)
        }
    }

    inner class SetTitleCommand(
        public val title: String
    ) : ViewCommand<VideosDetailsView>("setTitle", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: VideosDetailsView) {
            view.setTitle(title)
        }
    }

    /**
     * beforeApply runs first, so the strategy updates the queue even when no view is attached. In
     * that case the method returns before afterApply and the command waits for the next view.
     */
    public override fun addItems(items: List<VideosItem>) {
        val command: AddItemsCommand = AddItemsCommand(items)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // The live call passes the raw argument instead of going through command.apply, but both
        // reach the same view method.
        for (view in mViews) {
            view.addItems(items)
        }
        // afterApply runs only when at least one view received the call, and it lets the strategy
        // adjust the queue after delivery.
        this.mViewCommands.afterApply(command)
    }

    public override fun enableScrollToEndListener(enabled: Boolean) {
        val command: EnableScrollToEndListenerCommand = EnableScrollToEndListenerCommand(enabled)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.enableScrollToEndListener(enabled)
        }
        this.mViewCommands.afterApply(command)
    }

    public override fun enableSwipeRefresh(enabled: Boolean) {
        val command: EnableSwipeRefreshCommand = EnableSwipeRefreshCommand(enabled)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.enableSwipeRefresh(enabled)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Follows the same flow as addItems. Its effect on earlier queued item batches comes from the
     * strategy on ReplaceItemsCommand, not from this method.
     */
    public override fun replaceItems(items: List<VideosItem>) {
        val command: ReplaceItemsCommand = ReplaceItemsCommand(items)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.replaceItems(items)
        }
        this.mViewCommands.afterApply(command)
    }

    public override fun setEmptyState(state: ProcessingState) {
        val command: SetEmptyStateCommand = SetEmptyStateCommand(state)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setEmptyState(state)
        }
        this.mViewCommands.afterApply(command)
    }

    public override fun setItemsShown(shown: Boolean) {
        val command: SetItemsShownCommand = SetItemsShownCommand(shown)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setItemsShown(shown)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Only the latest load-more state is kept, so a view that attaches after several page loads
     * sees just the current one.
     */
    public override fun setLoadMoreState(state: LoadingMoreState) {
        val command: SetLoadMoreStateCommand = SetLoadMoreStateCommand(state)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLoadMoreState(state)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Only the last refreshing flag survives in the queue, so a view attaching mid-refresh is
     * restored to the current flag.
     */
    public override fun setRefreshing(refreshing: Boolean) {
        val command: SetRefreshingCommand = SetRefreshingCommand(refreshing)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setRefreshing(refreshing)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * The presenter calls this once on first attach. Later views get that stored title by replay.
     */
    public override fun setTitle(title: String) {
        val command: SetTitleCommand = SetTitleCommand(title)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTitle(title)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Unlike the setters around it, every showGallerySection call is kept and replayed in order,
     * including calls a later one overrides.
     */
    public override fun showGallerySection(shown: Boolean) {
        val command: ShowGallerySectionCommand = ShowGallerySectionCommand(shown)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showGallerySection(shown)
        }
        this.mViewCommands.afterApply(command)
    }

    /**
     * Because of AddToEndSingleStrategy, a new error replaces any earlier queued one, and it stays
     * queued until another error call replaces it.
     */
    public override fun showRefreshingError(error: ProcessingState.Error) {
        val command: ShowRefreshingErrorCommand = ShowRefreshingErrorCommand(error)
        this.mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showRefreshingError(error)
        }
        this.mViewCommands.afterApply(command)
    }
}
