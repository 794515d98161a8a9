/*
 * Moxy view state for RootView: each setBottomItems call is wrapped in a command and recorded
 * before being forwarded to the attached views, so views that attach later can be replayed the
 * stored commands.
 */
package gpm.tnt_premier.featureRoot.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import gpm.tnt_premier.objects.tabBar.RootBottomBarItem

class `RootView$$State`: MvpViewState<RootView>(), RootView {
    override fun setBottomItems(tabs: List<RootBottomBarItem>?) {
        SetBottomItemsCommand(tabs).let { cmd ->
            mViewCommands.beforeApply(cmd)
            val views = mViews
            // With no attached views the command is still recorded by beforeApply, but afterApply
            // runs only once it has been delivered.
            if (views != null && views.isNotEmpty()) {
                views.forEach { it.setBottomItems(tabs) }
                mViewCommands.afterApply(cmd)
            }
        }
    }

    /**
     * AddToEndStrategy appends every command, so repeated calls accumulate rather than replace
     * earlier ones.
     */
    inner class SetBottomItemsCommand(val tabs: List<RootBottomBarItem>?): ViewCommand<RootView>("setBottomItems", AddToEndStrategy::class.java) {
        override fun apply(view: RootView) = view.setBottomItems(tabs)
    }
}
