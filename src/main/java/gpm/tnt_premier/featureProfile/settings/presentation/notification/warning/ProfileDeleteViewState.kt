/*
 * Sits between ProfileDeletePresenter and the attached views. Each method wraps the call in a
 * command, records it in the command queue, then forwards it to every attached view. Because the
 * queue keeps the command, a view that attaches later receives it by replay.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `ProfileDeleteView$$State` : MvpViewState<ProfileDeleteView>(), ProfileDeleteView {
    override fun onProfileDeleted() {
        val command = OnProfileDeletedCommand()
        mViewCommands.beforeApply(command)

        val views = mViews
        // With no view attached, the method returns after queuing and skips afterApply, so the
        // command waits for the next view.
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onProfileDeleted()
        }

        mViewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views == null || views.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class OnProfileDeletedCommand :
        ViewCommand<ProfileDeleteView>("onProfileDeleted", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileDeleteView) {
            view.onProfileDeleted()
        }
    }

    /**
     * Keeps the message so the command can replay it later.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<ProfileDeleteView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileDeleteView) {
            view.showMessage(message)
        }
    }

}
