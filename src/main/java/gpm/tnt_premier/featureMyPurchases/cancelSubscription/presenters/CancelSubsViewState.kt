/*
 * Moxy view state for CancelSubsView that records each command and relays it to attached views.
 * Every method wraps its arguments in an inner command and registers it with mViewCommands before
 * touching views. It then calls the method on every attached view and reports afterApply. The
 * inner command classes carry the arguments so the same call can be replayed later through apply.
 */
package gpm.tnt_premier.featureMyPurchases.cancelSubscription.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import gpm.tnt_premier.featureBase.models.action.MessageActionModel

class `CancelSubsView$$State` : MvpViewState<CancelSubsView>(), CancelSubsView {

    override fun showMessageAction(messageAction: MessageActionModel) {
        val command = ShowMessageActionCommand(messageAction)
        // beforeApply runs first so the command is queued even when no view is attached; with
        // AddToEndSingleStrategy it drops any queued command of the same class and appends this
        // one.
        mViewCommands.beforeApply(command)

        // With no views the method returns before afterApply, leaving the queued command to be
        // applied once a view attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showMessageAction(messageAction)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideMessageAction() {
        val command = HideMessageActionCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideMessageAction()
        }

        mViewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.close()
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideError() {
        val command = HideErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command passes its method name and strategy class to ViewCommand; apply repeats the
     * original call on the given view.
     */
    inner class HideErrorCommand : ViewCommand<CancelSubsView>(
        "hideError",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: CancelSubsView) {
            mvpView.hideError()
        }
    }

    inner class CloseCommand : ViewCommand<CancelSubsView>(
        "close",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: CancelSubsView) {
            mvpView.close()
        }
    }

    inner class HideMessageActionCommand : ViewCommand<CancelSubsView>(
        "hideMessageAction",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: CancelSubsView) {
            mvpView.hideMessageAction()
        }
    }

    /**
     * Keeps the model so a reattached view receives the same message action.
     */
    inner class ShowMessageActionCommand(val messageAction: MessageActionModel) :
        ViewCommand<CancelSubsView>(
            "showMessageAction",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(mvpView: CancelSubsView) {
            mvpView.showMessageAction(messageAction)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<CancelSubsView>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(mvpView: CancelSubsView) {
            mvpView.showError(message)
        }
    }
}
