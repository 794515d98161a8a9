/*
 * Sits between HelpPresenter and its attached views. Each setItems call is recorded as a command,
 * forwarded to every attached view, and then marked as applied.
 */
package gpm.tnt_premier.featureSettings.help.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import gpm.tnt_premier.featureBase.models.settings.SettingsTargetItem

class HelpViewState : MvpViewState<HelpView>(), HelpView {

    override fun setItems(list: List<SettingsTargetItem>) {
        val command = SetItemsCommand(list)
        // The command is recorded before the empty check, so the list is kept even when no view is
        // attached and can be replayed later.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        mViews.forEach {
            it.setItems(list)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetItemsCommand constructor(
        val items: List<SettingsTargetItem>
    ) :
        ViewCommand<HelpView>("setItems", AddToEndSingleStrategy::class.java) {
        /**
         * Used on replay, when a view attaches after the list was set.
         */
        override fun apply(mvpView: HelpView) {
            mvpView.setItems(items)
        }
    }
}
