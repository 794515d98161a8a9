/*
 * Sits between the comments-list presenter and its attached views. Each CommentsAllView call is
 * wrapped in a ViewCommand, queued through mViewCommands.beforeApply, passed to every attached
 * view, and then confirmed with afterApply. Moxy replays that queue into a view that attaches
 * later, so calls made while no view is attached still reach the screen. Each inner command class
 * stores the call's argument together with a strategy that decides what stays queued:
 * AddToEndSingleStrategy keeps only the newest command of a class, and AddToEndStrategy keeps
 * every command in order. Adding a view method therefore needs both a relaying override and a
 * matching command class.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState

class `CommentsAllView$$State` : MvpViewState<CommentsAllView>(), CommentsAllView {
    /**
     * beforeApply runs before the attached-view check, so the command is queued even when no view
     * exists. afterApply runs only once the call has reached at least one view.
     */
    override fun showGallerySection(visible: Boolean) {
        val command = ShowGallerySectionCommand(visible)
        mViewCommands.beforeApply(command)
        // mViews is copied into a local val because Kotlin cannot smart-cast a mutable field after
        // a null check.
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.showGallerySection(visible)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun enableSwipeRefresh(enabled: Boolean) {
        val command = EnableSwipeRefreshCommand(enabled)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.enableSwipeRefresh(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun enableScrollToEndListener(enabled: Boolean) {
        val command = EnableScrollToEndListenerCommand(enabled)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.enableScrollToEndListener(enabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setLoadMoreState(state: LoadingMoreState) {
        val command = SetLoadMoreStateCommand(state)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setLoadMoreState(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showRefreshingError(text: ProcessingState.Error) {
        val command = ShowRefreshingErrorCommand(text)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.showRefreshingError(text)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Suppose no view is attached and setRefreshing(true) is followed by setRefreshing(false).
     * Only the false command stays queued, because SetRefreshingCommand uses
     * AddToEndSingleStrategy, so a view attaching later sees just false.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        val command = SetRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setRefreshing(isRefreshing)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddItemsCommand uses AddToEndStrategy, so every call is appended instead of replacing the
     * previous one. Calls with 20 and then 10 posts stay queued as two commands, and a later view
     * replays them in that order for 30 posts, unless something else removes them from the queue.
     */
    override fun addItems(list: List<PostModel>) {
        val command = AddItemsCommand(list)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.addItems(list)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * ReplaceItemsCommand carries the same tag, items, as AddItemsCommand. How earlier item
     * batches are treated when a replace arrives is decided by AddToEndSingleTagStrategy, which
     * receives that tag.
     */
    override fun replaceItems(list: List<PostModel>) {
        val command = ReplaceItemsCommand(list)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.replaceItems(list)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setItemsShown(isShown: Boolean) {
        val command = SetItemsShownCommand(isShown)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setItemsShown(isShown)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * SetEmptyStateCommand and SetProcessingStateCommand are separate classes even though both
     * carry a ProcessingState. The newest empty state and the newest processing state are
     * therefore each kept independently, and neither displaces the other.
     */
    override fun setEmptyState(state: ProcessingState) {
        val command = SetEmptyStateCommand(state)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setEmptyState(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setProcessingState(state: ProcessingState) {
        val command = SetProcessingStateCommand(state)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setProcessingState(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setPersonSymbol(symbol: String) {
        val command = SetPersonSymbolCommand(symbol)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setPersonSymbol(symbol)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * setViewsData also takes a List<PostModel>, but unlike addItems only the latest list is kept
     * for replay.
     */
    override fun setViewsData(data: List<PostModel>) {
        val command = SetViewsDataCommand(data)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setViewsData(data)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command's first constructor argument is its tag and the second is its strategy class.
     * apply re-sends the stored argument to one view, which is how queued calls reach a view
     * attached after they were made.
     */
    inner class ShowGallerySectionCommand(val show: Boolean) :
        ViewCommand<CommentsAllView>("showGallerySection", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.showGallerySection(show)
        }
    }

    inner class EnableSwipeRefreshCommand(val enabled: Boolean) :
        ViewCommand<CommentsAllView>("enableSwipeRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.enableSwipeRefresh(enabled)
        }
    }

    inner class EnableScrollToEndListenerCommand(val enabled: Boolean) :
        ViewCommand<CommentsAllView>("enableScrollToEndListener", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.enableScrollToEndListener(enabled)
        }
    }

    inner class SetLoadMoreStateCommand(val state: LoadingMoreState) :
        ViewCommand<CommentsAllView>("setLoadMoreState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.setLoadMoreState(state)
        }
    }

    inner class ShowRefreshingErrorCommand(val error: ProcessingState.Error) :
        ViewCommand<CommentsAllView>("showRefreshingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.showRefreshingError(error)
        }
    }

    inner class SetRefreshingCommand(val refreshing: Boolean) :
        ViewCommand<CommentsAllView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.setRefreshing(refreshing)
        }
    }

    /**
     * The tag is items, not the method name, so this command and ReplaceItemsCommand share a tag.
     */
    inner class AddItemsCommand(val list: List<PostModel>) :
        ViewCommand<CommentsAllView>("items", AddToEndStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.addItems(list)
        }
    }

    inner class ReplaceItemsCommand(val list: List<PostModel>) :
        ViewCommand<CommentsAllView>("items", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.replaceItems(list)
        }
    }

    inner class SetItemsShownCommand(val shown: Boolean) :
        ViewCommand<CommentsAllView>("setItemsShown", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.setItemsShown(shown)
        }
    }

    inner class SetEmptyStateCommand(val state: ProcessingState) :
        ViewCommand<CommentsAllView>("setEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.setEmptyState(state)
        }
    }

    inner class SetProcessingStateCommand(val state: ProcessingState) :
        ViewCommand<CommentsAllView>("setProcessingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.setProcessingState(state)
        }
    }

    inner class SetPersonSymbolCommand(val symbol: String) :
        ViewCommand<CommentsAllView>("setPersonSymbol", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.setPersonSymbol(symbol)
        }
    }

    inner class SetViewsDataCommand(val data: List<PostModel>) :
        ViewCommand<CommentsAllView>("setViewsData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsAllView) {
            view.setViewsData(data)
        }
    }
}
