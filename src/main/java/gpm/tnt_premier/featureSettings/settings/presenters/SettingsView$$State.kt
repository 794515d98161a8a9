/*
 * Keeps a replayable record of SettingsView calls. Each method wraps its arguments in a command,
 * registers it with mViewCommands, forwards it to every attached view and then reports it as
 * applied. With no attached views the call returns after registering, so the command waits for the
 * next view that attaches. The strategy of each command decides what is kept: setItems keeps only
 * the latest list, while setResult is dropped once it has been applied.
 */
package gpm.tnt_premier.featureSettings.settings.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import gpm.tnt_premier.objects.PostModel

open class `SettingsView$$State` : MvpViewState<SettingsView>(), SettingsView {

    inner class SetResultCommand(val isSuccess: Boolean) : ViewCommand<SettingsView>("setResult", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SettingsView) { view.setResult(isSuccess) }
    }

    override fun setResult(isSuccess: Boolean) {
        val command = SetResultCommand(isSuccess)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (subV in mViews) subV.setResult(isSuccess)
        mViewCommands.afterApply(command)
    }

    inner class SetItemsCommand(val items: List<PostModel>) : ViewCommand<SettingsView>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SettingsView) { view.setItems(items) }
    }

    override fun setItems(items: List<PostModel>) {
        val command = SetItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (subV in mViews) subV.setItems(items)
        mViewCommands.afterApply(command)
    }
}
