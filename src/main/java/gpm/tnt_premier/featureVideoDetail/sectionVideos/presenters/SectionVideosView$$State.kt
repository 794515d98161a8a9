/*
 * Implements SectionVideosView as a Moxy view state that turns every view call into a command and
 * forwards it to attached views. Each method builds a command and passes it to
 * mViewCommands.beforeApply, which applies the command's strategy to the stored queue. It then
 * calls the same method on every attached view and runs afterApply. When mViews is null or empty
 * only beforeApply runs, so the command stays queued and is replayed to the next view that
 * attaches. The inner command classes carry the arguments, a tag and a strategy class, and their
 * apply repeats the call on a view.
 */
package gpm.tnt_premier.featureVideoDetail.sectionVideos.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.SectionItem

class `SectionVideosView$$State` : MvpViewState<SectionVideosView>(), SectionVideosView {

    /**
     * Each page is appended under the shared "items" tag, so a view that attaches later receives
     * the pages in order.
     */
    override fun addItems(list: List<SectionItem>) {
        val command = AddItemsCommand(list)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.addItems(list) }

                mViewCommands.afterApply(command)
            }
        }
    }

    override fun enableScrollToEndListener(enable: Boolean) {
        val command = EnableScrollToEndListenerCommand(enable)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.enableScrollToEndListener(enable) }

                mViewCommands.afterApply(command)
            }
        }
    }

    override fun enableSwipeRefresh(enable: Boolean) {
        val command = EnableSwipeRefreshCommand(enable)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.enableSwipeRefresh(enable) }

                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * With no view attached, afterApply is skipped, so this one-shot event stays queued until a
     * view attaches and is removed once it has been delivered.
     */
    override fun notifyParentVideoClick(episode: Int, videoId: String) {
        val command = NotifyParentVideoClickCommand(episode, videoId)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.notifyParentVideoClick(episode, videoId) }

                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Shares the "items" tag with addItems; which earlier item commands are dropped is decided by
     * AddToEndSingleTagStrategy.
     */
    override fun replaceItems(list: List<SectionItem>) {
        val command = ReplaceItemsCommand(list)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.replaceItems(list) }

                mViewCommands.afterApply(command)
            }
        }
    }

    override fun setEmptyState(state: ProcessingState) {
        val command = SetEmptyStateCommand(state)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.setEmptyState(state) }

                mViewCommands.afterApply(command)
            }
        }
    }

    override fun setHeaderTitle(title: String) {
        val command = SetHeaderTitleCommand(title)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.setHeaderTitle(title) }

                mViewCommands.afterApply(command)
            }
        }
    }

    override fun setItemsShown(shown: Boolean) {
        val command = SetItemsShownCommand(shown)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.setItemsShown(shown) }

                mViewCommands.afterApply(command)
            }
        }
    }

    override fun setLoadMoreState(state: LoadingMoreState) {
        val command = SetLoadMoreStateCommand(state)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.setLoadMoreState(state) }

                mViewCommands.afterApply(command)
            }
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        val command = SetRefreshingCommand(refreshing)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.setRefreshing(refreshing) }

                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Forwarded at once like the others, but its command keeps every toggle, unlike the other flag
     * setters.
     */
    override fun showGallerySection(show: Boolean) {
        val command = ShowGallerySectionCommand(show)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.showGallerySection(show) }

                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showRefreshingError(error: ProcessingState.Error) {
        val command = ShowRefreshingErrorCommand(error)
        mViewCommands.beforeApply(command)

        mViews?.let { views ->
            if (!views.isEmpty()) {
                views.forEach { it.showRefreshingError(error) }

                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * AddToEndStrategy keeps every instance, so the queue grows by one command per appended page.
     */
    inner class AddItemsCommand(
        @JvmField val list: List<SectionItem>
    ) : ViewCommand<SectionVideosView>(
        "items",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.addItems(list)
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier command of this class, so only the latest enable
     * flag is replayed.
     */
    inner class EnableScrollToEndListenerCommand(
        @JvmField val enable: Boolean
    ) : ViewCommand<SectionVideosView>(
        "enableScrollToEndListener",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.enableScrollToEndListener(enable)
        }
    }

    /**
     * Only the latest swipe-refresh flag survives in the queue.
     */
    inner class EnableSwipeRefreshCommand(
        @JvmField val enable: Boolean
    ) : ViewCommand<SectionVideosView>(
        "enableSwipeRefresh",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.enableSwipeRefresh(enable)
        }
    }

    /**
     * OneExecutionStateStrategy removes the command after it has been applied once, so a click is
     * never replayed when a view attaches again.
     */
    inner class NotifyParentVideoClickCommand(
        @JvmField val episode: Int,
        @JvmField val videoId: String
    ) : ViewCommand<SectionVideosView>(
        "notifyParentVideoClick",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.notifyParentVideoClick(episode, videoId)
        }
    }

    /**
     * Uses the app's own strategy with the same tag as AddItemsCommand, so that strategy can match
     * both kinds of command by their tag.
     */
    inner class ReplaceItemsCommand(
        @JvmField val list: List<SectionItem>
    ) : ViewCommand<SectionVideosView>(
        "items",
        AddToEndSingleTagStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.replaceItems(list)
        }
    }

    /**
     * Only the most recent empty state is kept for replay.
     */
    inner class SetEmptyStateCommand(
        @JvmField val state: ProcessingState
    ) : ViewCommand<SectionVideosView>(
        "setEmptyState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.setEmptyState(state)
        }
    }

    /**
     * Only the latest title is replayed, so a view that attaches after several updateParams calls
     * shows just the last header.
     */
    inner class SetHeaderTitleCommand(
        @JvmField val title: String
    ) : ViewCommand<SectionVideosView>(
        "setHeaderTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.setHeaderTitle(title)
        }
    }

    /**
     * Keeps just the last visibility value.
     */
    inner class SetItemsShownCommand(
        @JvmField val shown: Boolean
    ) : ViewCommand<SectionVideosView>(
        "setItemsShown",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.setItemsShown(shown)
        }
    }

    /**
     * Only the newest load-more state is replayed, so a view that attaches later does not run
     * through earlier states.
     */
    inner class SetLoadMoreStateCommand(
        @JvmField val state: LoadingMoreState
    ) : ViewCommand<SectionVideosView>(
        "setLoadMoreState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.setLoadMoreState(state)
        }
    }

    /**
     * Only the last refreshing flag is kept, for example true followed by false replays just
     * false.
     */
    inner class SetRefreshingCommand(
        @JvmField val refreshing: Boolean
    ) : ViewCommand<SectionVideosView>(
        "setRefreshing",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.setRefreshing(refreshing)
        }
    }

    /**
     * AddToEndStrategy keeps every toggle and replays them in order, so a view that attaches later
     * ends with the last value.
     */
    inner class ShowGallerySectionCommand(
        @JvmField val show: Boolean
    ) : ViewCommand<SectionVideosView>(
        "showGallerySection",
        AddToEndStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.showGallerySection(show)
        }
    }

    /**
     * Only the latest refresh error is replayed.
     */
    inner class ShowRefreshingErrorCommand(
        @JvmField val error: ProcessingState.Error
    ) : ViewCommand<SectionVideosView>(
        "showRefreshingError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SectionVideosView) {
            view.showRefreshingError(error)
        }
    }
}
