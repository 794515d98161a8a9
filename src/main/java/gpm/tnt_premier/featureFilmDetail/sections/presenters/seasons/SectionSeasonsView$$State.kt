/*
 * Records each call a presenter makes on the seasons section view as a command object and relays
 * it to the attached views, so a view that attaches later can have the queued commands replayed.
 * Each override builds a command and passes it to mViewCommands.beforeApply so the command's
 * strategy can queue it. It then forwards the call to every attached view and finally calls
 * afterApply. Each command carries a tag and a strategy: AddToEndStrategy keeps every call in the
 * queue, while AddToEndSingleStrategy keeps only the latest call of that command class. Item
 * additions and replacements share the tag "items".
 */
package gpm.tnt_premier.featureFilmDetail.sections.presenters.seasons

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.featureFilmDetail.sections.model.FilmSeasonInfo
import gpm.tnt_premier.featureFilmDetail.sections.model.SeasonInfo
import gpm.tnt_premier.objects.ProcessingState

/**
 * Each override here follows the same order: queue the command, deliver it to the views, then
 * notify the queue; the remaining overrides come through PagingView.
 */
class `SectionSeasonsView$$State`: MvpViewState<SectionSeasonsView>(), SectionSeasonsView {

    /**
     * Gallery visibility uses AddToEndStrategy, so every toggle stays queued; calls with true then
     * false both replay on a newly attached view, which ends hidden.
     */
    override fun showGallerySection(isShow: Boolean) {
        val command = ShowGallerySectionCommand(isShow)
        // Queueing comes before the view check, so the call is kept even while no view is
        // attached.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns here: the command stays queued for later
        // replay, and afterApply is not run for it.
        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.showGallerySection(isShow)
        }

        // afterApply runs only after the command reached the attached views, letting its strategy
        // adjust the queue after delivery.
        mViewCommands.afterApply(command)
    }

    override fun enableSwipeRefresh(enable: Boolean) {
        val command = EnableSwipeRefreshCommand(enable)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.enableSwipeRefresh(enable)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The scroll-to-end listener flag keeps only its latest value for replay.
     */
    override fun enableScrollToEndListener(enable: Boolean) {
        val command = EnableScrollToEndListenerCommand(enable)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.enableScrollToEndListener(enable)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * A new load-more state replaces the queued one, so a reattached view sees only the newest
     * state.
     */
    override fun setLoadMoreState(state: LoadingMoreState) {
        val command = SetLoadMoreStateCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setLoadMoreState(state)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the most recent refresh error is replayed to a reattached view.
     */
    override fun showRefreshingError(error: ProcessingState.Error) {
        val command = ShowRefreshingErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.showRefreshingError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        val command = SetRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setRefreshing(isRefreshing)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Additions use AddToEndStrategy, so each batch is kept in order; pages A then B replay as A
     * then B and rebuild the full list on a new view.
     */
    override fun addItems(items: List<SeasonInfo>) {
        val command = AddItemsCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.addItems(items)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replacement goes through the tag-based strategy under the same "items" tag that additions
     * use.
     */
    override fun replaceItems(items: List<SeasonInfo>) {
        val command = ReplaceItemsCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.replaceItems(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun setItemsShown(isShow: Boolean) {
        val command = SetItemsShownCommand(isShow)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setItemsShown(isShow)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The empty state takes any ProcessingState, not only an error, and only the latest one is
     * kept.
     */
    override fun setEmptyState(empty: ProcessingState) {
        val command = SetEmptyStateCommand(empty)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setEmptyState(empty)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSeasonsSelector(isShow: Boolean) {
        val command = ShowSeasonsSelectorCommand(isShow)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.showSeasonsSelector(isShow)
        }

        mViewCommands.afterApply(command)
    }

    override fun setHeaderTitle(title: String) {
        val command = SetHeaderTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.setHeaderTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The selected season is delivered after any queued header or selector calls, in the order the
     * presenter made them.
     */
    override fun selectSeason(filmSeasonInfo: FilmSeasonInfo) {
        val command = SelectSeasonCommand(filmSeasonInfo)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return

        mViews.forEach {
            it.selectSeason(filmSeasonInfo)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Stores the flag from call time; apply repeats it on a view, both when the state relays it
     * and when queued commands are replayed.
     */
    inner class ShowGallerySectionCommand(
        val isShow: Boolean
    ) : ViewCommand<SectionSeasonsView>("showGallerySection", AddToEndStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.showGallerySection(isShow)
        }
    }

    inner class EnableSwipeRefreshCommand(
        val enable: Boolean,
    ) : ViewCommand<SectionSeasonsView>("enableSwipeRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.enableSwipeRefresh(enable)
        }
    }

    inner class EnableScrollToEndListenerCommand(
        val enable: Boolean,
    ) : ViewCommand<SectionSeasonsView>("enableScrollToEndListener", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.enableScrollToEndListener(enable)
        }
    }

    inner class SetLoadMoreStateCommand(
        val state: LoadingMoreState,
    ) : ViewCommand<SectionSeasonsView>("setLoadMoreState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.setLoadMoreState(state)
        }
    }

    inner class ShowRefreshingErrorCommand(
        val error: ProcessingState.Error,
    ) : ViewCommand<SectionSeasonsView>("showRefreshingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.showRefreshingError(error)
        }
    }
    inner class SetRefreshingCommand(
        val isRefreshing: Boolean,
    ) : ViewCommand<SectionSeasonsView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.setRefreshing(isRefreshing)
        }
    }

    /**
     * Uses the tag "items" rather than the method name, shared with ReplaceItemsCommand.
     */
    inner class AddItemsCommand(
        val list: List<SeasonInfo>,
    ) : ViewCommand<SectionSeasonsView>("items", AddToEndStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.addItems(list)
        }
    }

    /**
     * Its strategy comes from featureBase.moxy and works on the "items" tag that AddItemsCommand
     * also carries, so both kinds of item command fall under one key.
     */
    inner class ReplaceItemsCommand(
        val list: List<SeasonInfo>,
    ) : ViewCommand<SectionSeasonsView>("items", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.replaceItems(list)
        }
    }

    inner class SetItemsShownCommand(
        val isShown: Boolean,
    ) : ViewCommand<SectionSeasonsView>("setItemsShown", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.setItemsShown(isShown)
        }
    }

    /**
     * The ProcessingState is kept as passed and handed to the view unchanged on replay.
     */
    inner class SetEmptyStateCommand(
        val state: ProcessingState,
    ) : ViewCommand<SectionSeasonsView>("setEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.setEmptyState(state)
        }
    }

    inner class ShowSeasonsSelectorCommand(
        val isShow: Boolean,
    ) : ViewCommand<SectionSeasonsView>("showSeasonsSelector", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.showSeasonsSelector(isShow)
        }
    }

    inner class SetHeaderTitleCommand(
        val title: String,
    ) : ViewCommand<SectionSeasonsView>("setHeaderTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.setHeaderTitle(title)
        }
    }

    /**
     * With AddToEndSingleStrategy only the latest selected season is replayed.
     */
    inner class SelectSeasonCommand(
        val filmSeasonInfo: FilmSeasonInfo,
    ) : ViewCommand<SectionSeasonsView>("selectSeason", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SectionSeasonsView) {
            view.selectSeason(filmSeasonInfo)
        }
    }
}
