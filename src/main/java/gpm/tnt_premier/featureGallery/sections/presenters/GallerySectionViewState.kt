/*
 * Stands between a presenter and its GallerySectionView instances. Each call is wrapped in a
 * ViewCommand and passed to mViewCommands, where the command's strategy updates the stored queue,
 * and is then forwarded to every view in mViews. When no view is attached, the method returns
 * after queuing, and MvpViewState replays that queue on the next view that attaches. Each method
 * has a matching inner command class, whose tag and strategy decide how it sits in the queue and
 * whose apply repeats the call with the captured arguments.
 */
package gpm.tnt_premier.featureGallery.sections.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import gpm.tnt_premier.featureBase.models.states.LoadingMoreState
import gpm.tnt_premier.featureBase.moxy.AddToEndSingleTagStrategy
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.Cardgroup

/**
 * Presenters call this object in place of a real view; mViews and mViewCommands come from
 * MvpViewState and hold the attached views and the command queue.
 */
class `GallerySectionView$$State` : MvpViewState<GallerySectionView>(), GallerySectionView {
    override fun hideHeader() {
        val command: ViewCommand<GallerySectionView> = HideHeaderCommand()
        // beforeApply runs first so the command is queued even with no view attached; under
        // AddToEndSingleStrategy an earlier HideHeaderCommand is removed and this one appended.
        mViewCommands.beforeApply(command)
        // With no attached view the method stops here: the command stays queued and afterApply is
        // skipped, so the call reaches the next view only through replay.
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.hideHeader()
        }
        // afterApply comes only after every attached view has received the call, letting the
        // strategy adjust the queue once the command has run.
        mViewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag and the class is its strategy; apply is what replays the
     * call on a view that attaches after it was queued.
     */
    inner class HideHeaderCommand : ViewCommand<GallerySectionView>("hideHeader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.hideHeader()
        }
    }

    override fun setLoadMoreState(state: LoadingMoreState) {
        val command: ViewCommand<GallerySectionView> = SetLoadMoreStateCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.setLoadMoreState(state)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * arg0 keeps the reference passed in, so a replay delivers the state given at the time of the
     * call.
     */
    inner class SetLoadMoreStateCommand(@JvmField val arg0: LoadingMoreState) : ViewCommand<GallerySectionView>("setLoadMoreState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.setLoadMoreState(arg0)
        }
    }

    /**
     * Example: enableScrollToEndListener(true) then (false) leaves only the false command queued,
     * so a view attaching afterwards starts with the listener off.
     */
    override fun enableScrollToEndListener(enable: Boolean) {
        val command: ViewCommand<GallerySectionView> = EnableScrollToEndListenerCommand(enable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.enableScrollToEndListener(enable)
        }
        mViewCommands.afterApply(command)
    }

    inner class EnableScrollToEndListenerCommand(@JvmField val arg0: Boolean) : ViewCommand<GallerySectionView>("enableScrollToEndListener", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.enableScrollToEndListener(arg0)
        }
    }

    /**
     * Only the latest error command stays queued, and it is never removed here, so each newly
     * attached view is shown that error again.
     */
    override fun showRefreshingError(error: ProcessingState.Error) {
        val command: ViewCommand<GallerySectionView> = ShowRefreshingErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showRefreshingError(error)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowRefreshingErrorCommand(@JvmField val arg0: ProcessingState.Error) : ViewCommand<GallerySectionView>("showRefreshingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.showRefreshingError(arg0)
        }
    }

    override fun enableSwipeRefresh(enable: Boolean) {
        val command: ViewCommand<GallerySectionView> = EnableSwipeRefreshCommand(enable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.enableSwipeRefresh(enable)
        }
        mViewCommands.afterApply(command)
    }

    inner class EnableSwipeRefreshCommand(@JvmField val arg0: Boolean) : ViewCommand<GallerySectionView>("enableSwipeRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.enableSwipeRefresh(arg0)
        }
    }

    /**
     * Unlike most calls here, item batches are queued with AddToEndStrategy, so every batch is
     * kept: addItems(A) then addItems(B) replays as A then B, and a new view rebuilds the list in
     * the same order.
     */
    override fun addItems(items: List<PostModel>) {
        val command: ViewCommand<GallerySectionView> = AddItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.addItems(items)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Its tag is "items" rather than the method name, the same tag ReplaceItemsCommand uses, so
     * tag-based handling sees both kinds of item command under one key.
     */
    inner class AddItemsCommand(@JvmField val arg0: List<PostModel>) : ViewCommand<GallerySectionView>("items", AddToEndStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.addItems(arg0)
        }
    }

    /**
     * Replacing items goes through the same queue as addItems, so the order of replace and add
     * calls is kept for replay.
     */
    override fun replaceItems(items: List<PostModel>) {
        val command: ViewCommand<GallerySectionView> = ReplaceItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.replaceItems(items)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleTagStrategy receives the "items" tag shared with AddItemsCommand; how queued
     * batches are pruned on a replace depends on that strategy.
     */
    inner class ReplaceItemsCommand(@JvmField val arg0: List<PostModel>) : ViewCommand<GallerySectionView>("items", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.replaceItems(arg0)
        }
    }

    override fun setItemsShown(isShown: Boolean) {
        val command: ViewCommand<GallerySectionView> = SetItemsShownCommand(isShown)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.setItemsShown(isShown)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetItemsShownCommand(@JvmField val arg0: Boolean) : ViewCommand<GallerySectionView>("setItemsShown", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.setItemsShown(arg0)
        }
    }

    /**
     * After setEmptyState(a) and then setEmptyState(b), a view attaching later receives only b,
     * because the earlier command of the same class is removed.
     */
    override fun setEmptyState(state: ProcessingState) {
        val command: ViewCommand<GallerySectionView> = SetEmptyStateCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.setEmptyState(state)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetEmptyStateCommand(@JvmField val arg0: ProcessingState) : ViewCommand<GallerySectionView>("setEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.setEmptyState(arg0)
        }
    }

    /**
     * Only the latest refreshing flag is kept, so a view that attaches after refreshing has
     * stopped does not see a spinner left over from an earlier true.
     */
    override fun setRefreshing(isRefreshing: Boolean) {
        val command: ViewCommand<GallerySectionView> = SetRefreshingCommand(isRefreshing)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.setRefreshing(isRefreshing)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetRefreshingCommand(@JvmField val arg0: Boolean) : ViewCommand<GallerySectionView>("setRefreshing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.setRefreshing(arg0)
        }
    }

    override fun showArrow(isShow: Boolean) {
        val command: ViewCommand<GallerySectionView> = ShowArrowCommand(isShow)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showArrow(isShow)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The field is named isShow rather than arg0 but plays the same role; apply passes it on
     * unchanged.
     */
    inner class ShowArrowCommand(@JvmField val isShow: Boolean) : ViewCommand<GallerySectionView>("showArrow", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.showArrow(isShow)
        }
    }

    override fun showTitle(title: String) {
        val command: ViewCommand<GallerySectionView> = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(@JvmField val title: String) : ViewCommand<GallerySectionView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.showTitle(title)
        }
    }

    /**
     * This call is queued with AddToEndStrategy, so every toggle is kept: after
     * showGallerySection(true) then (false), a new view replays both in order and ends hidden.
     */
    override fun showGallerySection(isShow: Boolean) {
        val command: ViewCommand<GallerySectionView> = ShowGallerySectionCommand(isShow)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showGallerySection(isShow)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowGallerySectionCommand(@JvmField val arg0:Boolean) : ViewCommand<GallerySectionView>("showGallerySection", AddToEndStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.showGallerySection(arg0)
        }
    }

    /**
     * Both arguments are captured in one command, so on replay isActive is never paired with
     * cardgroups from a different call.
     */
    override fun showFreemiumBanner(isActive: Boolean, cardgroups: List<Cardgroup>) {
        val command: ViewCommand<GallerySectionView> = ShowFreemiumBannerCommand(isActive, cardgroups)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.showFreemiumBanner(isActive, cardgroups)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowFreemiumBannerCommand(@JvmField val isActive: Boolean, @JvmField val cardgroups: List<Cardgroup>) : ViewCommand<GallerySectionView>("showFreemiumBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.showFreemiumBanner(isActive, cardgroups)
        }
    }

    /**
     * Show and hide are separate command classes, and AddToEndSingleStrategy removes only an
     * earlier command of the same class: show then hide keeps both in order and ends hidden, while
     * a further show moves show behind hide and ends shown.
     */
    override fun hideFreemiumBanner() {
        val command: ViewCommand<GallerySectionView> = HideFreemiumBannerCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) {
            return
        }
        for (view in mViews!!) {
            view.hideFreemiumBanner()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Carries no arguments, so every queued HideFreemiumBannerCommand replays identically.
     */
    inner class HideFreemiumBannerCommand : ViewCommand<GallerySectionView>("hideFreemiumBanner", AddToEndSingleStrategy::class.java) {
        override fun apply(view: GallerySectionView) {
            view.hideFreemiumBanner()
        }
    }
}
