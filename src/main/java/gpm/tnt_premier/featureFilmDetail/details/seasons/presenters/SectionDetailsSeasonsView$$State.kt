/*
 * Records each view call as a command and forwards it to the attached views, so a view that
 * attaches later is brought up to date by replaying the queued commands. Each interface method
 * builds its command and lets the command queue apply that command's strategy. It then calls the
 * method on every attached view, and only after that reports the command as applied. Most commands
 * use AddToEndSingleStrategy and keep only their newest call. The gallery and append commands keep
 * every call, and the replace command goes through a tag-based strategy.
 */
package gpm.tnt_premier.featureFilmDetail.details.seasons.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.objects.ProcessingState

/**
 * mViewCommands is the replay queue and mViews the attached views, both inherited from
 * MvpViewState. Every method here touches them in the same order: beforeApply, deliver,
 * afterApply.
 */
class `SectionDetailsSeasonsView$$State` : MvpViewState<SectionDetailsSeasonsView>(), SectionDetailsSeasonsView {

    /**
     * AddToEndStrategy keeps every call. Calling true, false, true with no view attached leaves
     * three commands, and a view that attaches later receives all three in that order.
     */
    override fun showGallerySection(isShow: Boolean) {
        val command = ShowGallerySectionCommand(isShow)
        // The command is queued before the views are checked, so a call made while no view is
        // attached is still kept for replay.
        mViewCommands.beforeApply(command)

        // With no attached view, the method stops after queuing, and afterApply is not called for
        // this command.
        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.showGallerySection(isShow)
            }
            // Reported only after every attached view has received the call.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Single-entry strategy: a later call replaces the earlier queued one. After
     * enableSwipeRefresh(false) and then enableSwipeRefresh(true), a newly attached view sees only
     * true.
     */
    override fun enableSwipeRefresh(isEnabled: Boolean) {
        val command = EnableSwipeRefreshCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.enableSwipeRefresh(isEnabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun enableScrollToEndListener(isEnabled: Boolean) {
        val command = EnableScrollToEndListenerCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.enableScrollToEndListener(isEnabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest load-more state stays queued, so a reattached view gets the current state
     * and not the earlier ones.
     */
    override fun setLoadMoreState(state: LoadingMoreState) {
        val command = SetLoadMoreStateCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.setLoadMoreState(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each command kind keeps its own newest entry, so the last refreshing error stays queued next
     * to the latest setRefreshing value.
     */
    override fun showRefreshingError(error: ProcessingState.Error) {
        val command = ShowRefreshingErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.showRefreshingError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        val command = SetRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.setRefreshing(isRefreshing)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One queued command per call: batches of 2 and then 3 seasons are replayed as two addItems
     * calls, in that order.
     */
    override fun addItems(list: List<SeasonInfo>) {
        val command = AddItemsCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.addItems(list)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Shares the tag "items" with AddItemsCommand but is queued through AddToEndSingleTagStrategy,
     * whose rules decide how it relates to queued appends.
     */
    override fun replaceItems(list: List<SeasonInfo>) {
        val command = ReplaceItemsCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.replaceItems(list)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setItemsShown(isShown: Boolean) {
        val command = SetItemsShownCommand(isShown)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.setItemsShown(isShown)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setEmptyState(state: ProcessingState) {
        val command = SetEmptyStateCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.setEmptyState(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The presenter calls this on first attach with filmHaveSeasons, and only the newest value is
     * replayed.
     */
    override fun showSeasonsSelector(isShow: Boolean) {
        val command = ShowSeasonsSelectorCommand(isShow)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.showSeasonsSelector(isShow)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews != null && mViews.isNotEmpty()) {
            mViews.forEach { view ->
                view.setTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    // --------------------------- Commands ---------------------------

    inner class ShowSeasonsSelectorCommand(val isShow: Boolean) : ViewCommand<SectionDetailsSeasonsView>(
        "showSeasonsSelector",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SectionDetailsSeasonsView) {
            view.showSeasonsSelector(isShow)
        }
    }

    /**
     * The first constructor argument is the command's tag, and the second is the strategy applied
     * when the command passes through beforeApply.
     */
    inner class ShowGallerySectionCommand(val isShow: Boolean) : ViewCommand<SectionDetailsSeasonsView>(
        "showGallerySection",
        AddToEndStrategy::class.java
    ) {

        /**
         * apply is what replay invokes on a newly attached view. It repeats the call with the
         * value captured when the command was created.
         */
        override fun apply(view: SectionDetailsSeasonsView) {
            view.showGallerySection(isShow)
        }
    }

    inner class SetTitleCommand(val title: String) : ViewCommand<SectionDetailsSeasonsView>(
        "setTitle",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SectionDetailsSeasonsView) {
            view.setTitle(title)
        }
    }

    inner class EnableSwipeRefreshCommand(val isEnabled: Boolean) : ViewCommand<SectionDetailsSeasonsView>(
        "enableSwipeRefresh",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SectionDetailsSeasonsView) {
            view.enableSwipeRefresh(isEnabled)
        }
    }

    inner class EnableScrollToEndListenerCommand(val isEnabled: Boolean) : ViewCommand<SectionDetailsSeasonsView>(
        "enableScrollToEndListener",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SectionDetailsSeasonsView) {
            view.enableScrollToEndListener(isEnabled)
        }
    }

    inner class SetLoadMoreStateCommand(val state: LoadingMoreState) : ViewCommand<SectionDetailsSeasonsView>(
        "setLoadMoreState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SectionDetailsSeasonsView) {
            view.setLoadMoreState(state)
        }
    }

    inner class SetRefreshingCommand(val isRefreshing: Boolean) : ViewCommand<SectionDetailsSeasonsView>(
        "setRefreshing",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SectionDetailsSeasonsView) {
            view.setRefreshing(isRefreshing)
        }
    }

    inner class ShowRefreshingErrorCommand(val error: ProcessingState.Error) : ViewCommand<SectionDetailsSeasonsView>(
        "showRefreshingError",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SectionDetailsSeasonsView) {
            view.showRefreshingError(error)
        }
    }

    inner class SetItemsShownCommand(val isShown: Boolean) : ViewCommand<SectionDetailsSeasonsView>(
        "setItemsShown",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SectionDetailsSeasonsView) {
            view.setItemsShown(isShown)
        }
    }

    inner class SetEmptyStateCommand(val state: ProcessingState) : ViewCommand<SectionDetailsSeasonsView>(
        "setEmptyState",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: SectionDetailsSeasonsView) {
            view.setEmptyState(state)
        }
    }

    /**
     * Tagged "items" instead of with its method name, a tag that only ReplaceItemsCommand also
     * uses.
     */
    inner class AddItemsCommand(val items: List<SeasonInfo>) : ViewCommand<SectionDetailsSeasonsView>(
        "items",
        AddToEndStrategy::class.java
    ) {

        override fun apply(view: SectionDetailsSeasonsView) {
            view.addItems(items)
        }
    }

    inner class ReplaceItemsCommand(val items: List<SeasonInfo>) : ViewCommand<SectionDetailsSeasonsView>(
        "items",
        AddToEndSingleTagStrategy::class.java
    ) {

        override fun apply(view: SectionDetailsSeasonsView) {
            view.replaceItems(items)
        }
    }
}
