/*
 * Records and forwards every TabResourceView call so that views attached later get the same state.
 * Each interface method wraps its arguments in a command and passes it to
 * mViewCommands.beforeApply, where the command's strategy records it. It then calls the same
 * method on each attached view and runs afterApply last. When no view is attached the method
 * returns right after recording, so the command stays queued and is replayed when a view attaches.
 * The strategies match the annotations on TabResourceFragment: AddToEndSingleStrategy keeps only
 * the latest call of a method, AddToEndStrategy keeps every call, and both item commands share the
 * tag "items".
 */
package gpm.tnt_premier.featureTabResourceContent.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.SectionItem

class `TabResourceView$$State` :
    MvpViewState<TabResourceView>(),
    TabResourceView {
    /**
     * AddToEndStrategy keeps every show and hide call in the queue, and they are replayed in order
     * rather than only the last one.
     */
    inner class ShowGallerySectionCommand(val isShown: Boolean) :
        ViewCommand<TabResourceView>("showGallerySection", AddToEndStrategy::class.java) {
        /**
         * Runs when a queued command is replayed to a view; the view is expected to be non-null,
         * and !! throws otherwise.
         */
        override fun apply(view: TabResourceView?) {
            view!!.showGallerySection(isShown)
        }
    }

    inner class EnableSwipeRefreshCommand(val isEnabled: Boolean) :
        ViewCommand<TabResourceView>("enableSwipeRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabResourceView?) {
            view!!.enableSwipeRefresh(isEnabled)
        }
    }

    inner class EnableScrollToEndListenerCommand(val isEnabled: Boolean) :
        ViewCommand<TabResourceView>(
            "enableScrollToEndListener",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: TabResourceView?) {
            view!!.enableScrollToEndListener(isEnabled)
        }
    }

    inner class SetLoadMoreStateCommand(val state: LoadingMoreState) :
        ViewCommand<TabResourceView>("setLoadMoreState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabResourceView?) {
            view!!.setLoadMoreState(state)
        }
    }

    inner class ShowRefreshingErrorCommand(val error: ProcessingState.Error) :
        ViewCommand<TabResourceView>("showRefreshingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabResourceView?) {
            view!!.showRefreshingError(error)
        }
    }

    inner class SetRefreshingCommand(val isRefreshing: Boolean) :
        ViewCommand<TabResourceView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabResourceView?) {
            view!!.setRefreshing(isRefreshing)
        }
    }

    /**
     * Every page added is kept, so a newly attached view gets each page in the order it was added.
     */
    inner class AddItemsCommand(val list: List<SectionItem>) :
        ViewCommand<TabResourceView>("items", AddToEndStrategy::class.java) {
        override fun apply(view: TabResourceView?) {
            view!!.addItems(list)
        }
    }

    /**
     * Shares the tag "items" with AddItemsCommand, so its tag-based strategy can treat queued add
     * and replace commands as one group.
     */
    inner class ReplaceItemsCommand(val list: List<SectionItem>) :
        ViewCommand<TabResourceView>("items", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: TabResourceView?) {
            view!!.replaceItems(list)
        }
    }

    inner class SetItemsShownCommand(val isItemsShown: Boolean) :
        ViewCommand<TabResourceView>("setItemsShown", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabResourceView?) {
            view!!.setItemsShown(isItemsShown)
        }
    }

    inner class SetEmptyStateCommand(val state: ProcessingState) :
        ViewCommand<TabResourceView>("setEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabResourceView?) {
            view!!.setEmptyState(state)
        }
    }

    /**
     * Example: addItems(page) with no view attached records one AddItemsCommand and returns, and
     * the queue replays page once a view attaches. With views attached, page goes to each of them
     * before afterApply runs.
     */
    override fun addItems(list: List<SectionItem>) {
        val command = AddItemsCommand(list)
        this.mViewCommands.beforeApply(command)

        // Recording happens first, so returning here still keeps the command for replay;
        // afterApply is skipped because nothing was applied.
        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.addItems(list)
        }

        mViewCommands.afterApply(command)
    }

    override fun enableScrollToEndListener(isEnabled: Boolean) {
        val command = EnableScrollToEndListenerCommand(isEnabled)
        this.mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.enableScrollToEndListener(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun enableSwipeRefresh(isEnabled: Boolean) {
        val command = EnableSwipeRefreshCommand(isEnabled)
        this.mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.enableSwipeRefresh(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Goes through the same record-then-forward path as addItems; see ReplaceItemsCommand for how
     * it relates to queued pages.
     */
    override fun replaceItems(list: List<SectionItem>) {
        val command = ReplaceItemsCommand(list)
        this.mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.replaceItems(list)
        }

        mViewCommands.afterApply(command)
    }

    override fun setEmptyState(state: ProcessingState) {
        val command = SetEmptyStateCommand(state)
        this.mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setEmptyState(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun setItemsShown(isItemsShown: Boolean) {
        val command = SetItemsShownCommand(isItemsShown)
        this.mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setItemsShown(isItemsShown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest loading-more state stays queued, so a view attached partway through sees the
     * current state, not every transition.
     */
    override fun setLoadMoreState(state: LoadingMoreState) {
        val command = SetLoadMoreStateCommand(state)
        this.mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setLoadMoreState(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        val command = SetRefreshingCommand(isRefreshing)
        this.mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setRefreshing(isRefreshing)
        }

        mViewCommands.afterApply(command)
    }

    override fun showGallerySection(isShown: Boolean) {
        val command = ShowGallerySectionCommand(isShown)
        this.mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.showGallerySection(isShown)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the most recent refreshing error stays queued for replay.
     */
    override fun showRefreshingError(error: ProcessingState.Error) {
        val command = ShowRefreshingErrorCommand(error)
        this.mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.showRefreshingError(error)
        }

        mViewCommands.afterApply(command)
    }
}
