/*
 * Implements AllVideoView as a recording proxy. Each call wraps its argument in a ViewCommand,
 * registers it with mViewCommands, forwards it to every attached view and then marks it applied.
 * The strategy named in each command decides what stays queued for views that attach later, which
 * receive it through apply. ShowTitleCommand uses AddToEndStrategy, so every title call is kept;
 * the other commands use AddToEndSingleStrategy, which keeps only the latest command with the same
 * tag.
 */
package gpm.tnt_premier.featureAllVideo.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import gpm.tnt_premier.featureAllVideo.models.SubTabItemModel
import gpm.tnt_premier.featureAllVideo.models.TabItemModel
import gpm.tnt_premier.objects.ProcessingState

class `AllVideoView$$State` : MvpViewState<AllVideoView>(), AllVideoView {
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)
        val views = mViews
        // With no attached views the command is already queued by beforeApply, but afterApply is
        // skipped, so it waits for replay to the next view.
        if (views == null || views!!.isEmpty()) {
            return
        }
        for (view in views!!) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTabs(tabs: List<TabItemModel>) {
        val command = ShowTabsCommand(tabs)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views!!.isEmpty()) {
            return
        }
        for (view in views!!) {
            view.showTabs(tabs)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSubTabs(tabs: List<SubTabItemModel>) {
        val command = ShowSubTabsCommand(tabs)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views!!.isEmpty()) {
            return
        }
        for (view in views!!) {
            view.showSubTabs(tabs)
        }
        mViewCommands.afterApply(command)
    }

    override fun setProcessingState(state: ProcessingState) {
        val command = SetProcessingStateCommand(state)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views == null || views!!.isEmpty()) {
            return
        }
        for (view in views!!) {
            view.setProcessingState(state)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The tag string groups commands for the strategy, so each command type keeps a distinct tag.
     */
    inner class ShowTitleCommand internal constructor(private val title: String) :
        ViewCommand<AllVideoView>("showTitle", AddToEndStrategy::class.java) {
        override fun apply(view: AllVideoView) {
            view.showTitle(title)
        }
    }

    /**
     * Replaying holds the same list reference that was passed to showTabs.
     */
    inner class ShowTabsCommand internal constructor(private val tabs: List<TabItemModel>) :
        ViewCommand<AllVideoView>("showTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AllVideoView) {
            view.showTabs(tabs)
        }
    }

    inner class ShowSubTabsCommand internal constructor(private val tabs: List<SubTabItemModel>) :
        ViewCommand<AllVideoView>("showSubTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AllVideoView) {
            view.showSubTabs(tabs)
        }
    }

    /**
     * Only the latest state is replayed, so a view attaching after a load sees Progress, None or
     * the mapped error, not the history.
     */
    inner class SetProcessingStateCommand internal constructor(private val state: ProcessingState) :
        ViewCommand<AllVideoView>("setProcessingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AllVideoView) {
            view.setProcessingState(state)
        }
    }
}
