/*
 * Records every `PmBindAccountsView` call as a command so a view that attaches later can be
 * brought up to date. Each method builds a command, passes it to the command queue through
 * `beforeApply`, calls the same method on each attached view, then calls `afterApply`. The
 * strategy named in each command decides what stays queued. For example, `setTitle("A")` then
 * `setTitle("B")` with no view attached leaves only the "B" command, which is replayed on attach.
 * `showMessage` is kept only until it has been delivered once.
 */
package gpm.tnt_premier.featureAuth.presenters.pmBindAccounts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `PmBindAccountsView$$State` : MvpViewState<PmBindAccountsView>(), PmBindAccountsView {
    /**
     * The tag "showProgress" groups commands for AddToEndSingle, so a newer call replaces any
     * older queued one.
     */
    inner class ShowProgressCommand(val isShow: Boolean) :
        ViewCommand<PmBindAccountsView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PmBindAccountsView) {
            view.showProgress(isShow)
        }
    }

    /**
     * The order is fixed: record first, then deliver, then let the strategy trim the queue.
     */
    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        mViewCommands.beforeApply(command)
        // With no view attached, the method returns before `afterApply`, so the command stays
        // queued for replay instead of being lost.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgress(isShow)
        }
        // Gives the strategy a chance to drop the command now that the views have received it;
        // AddToEndSingle keeps it for future attaches.
        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val title: String) :
        ViewCommand<PmBindAccountsView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PmBindAccountsView) {
            view.setTitle(title)
        }
    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetDescriptionCommand(val description: String) :
        ViewCommand<PmBindAccountsView>("setDescription", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PmBindAccountsView) {
            view.setDescription(description)
        }
    }

    override fun setDescription(description: String) {
        val command = SetDescriptionCommand(description)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDescription(description)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetPositiveActionTitleCommand(val title: String) :
        ViewCommand<PmBindAccountsView>("setPositiveActionTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PmBindAccountsView) {
            view.setPositiveActionTitle(title)
        }
    }

    override fun setPositiveActionTitle(title: String) {
        val command = SetPositiveActionTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setPositiveActionTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetNegativeActionTitleCommand(val title: String) :
        ViewCommand<PmBindAccountsView>("setNegativeActionTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PmBindAccountsView) {
            view.setNegativeActionTitle(title)
        }
    }

    override fun setNegativeActionTitle(title: String) {
        val command = SetNegativeActionTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setNegativeActionTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy, the message is removed once it has been delivered, so a view
     * that attaches later does not show it again.
     */
    inner class ShowMessageCommand(val message: String) :
        ViewCommand<PmBindAccountsView>("showMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: PmBindAccountsView) {
            view.showMessage(message)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        // A message sent while no view is attached stays queued and is shown once, on the next
        // attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showMessage(message)
        }
        // Here `afterApply` removes the message from the queue.
        mViewCommands.afterApply(command)
    }
}
