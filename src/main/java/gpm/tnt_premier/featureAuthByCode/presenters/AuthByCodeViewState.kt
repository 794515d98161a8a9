/*
 * Records every presenter call to the code screen as a command and forwards it to attached views,
 * so a view that attaches later gets the latest state replayed. All five methods follow one order:
 * register the command, stop if no view is attached, call each view, then mark the command
 * applied. Each nested command class stores its argument and reapplies it to one view.
 */
package gpm.tnt_premier.featureAuthByCode.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import gpm.tnt_premier.featureAuthByCode.models.DisplayParams

open class AuthByCodeViewState : MvpViewState<AuthByCodeView>(), AuthByCodeView {

    override fun setAuthEnabled(isEnabled: Boolean) {
        val command = SetAuthEnabledCommand(isEnabled)
        // Registering first keeps the command queued even when no view is attached, so it can
        // replay on attach.
        mViewCommands.beforeApply(command)

        // With no view attached, the call ends here and the queued command waits for the next
        // attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setAuthEnabled(isEnabled)
        }

        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(command)
    }

    override fun setLoading(isLoading: Boolean) {
        val command = SetLoadingCommand(isLoading)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setLoading(isLoading)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideError() {
        val command = HideErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideError()
        }

        mViewCommands.afterApply(command)
    }

    override fun setDisplayText(displayParams: DisplayParams) {
        val command = SetDisplayTextCommand(displayParams)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDisplayText(displayParams)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The tag names the view method; with AddToEndSingleStrategy, a new command of this class
     * replaces any earlier queued one.
     */
    inner class SetAuthEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<AuthByCodeView>("setAuthEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuthByCodeView) {
            view.setAuthEnabled(isEnabled)
        }
    }

    inner class SetLoadingCommand(val isLoading: Boolean) :
        ViewCommand<AuthByCodeView>("setLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuthByCodeView) {
            view.setLoading(isLoading)
        }
    }

    inner class ShowErrorCommand(val message: String) :
        ViewCommand<AuthByCodeView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuthByCodeView) {
            view.showError(message)
        }
    }

    /**
     * Carries no argument; queuing it after a ShowErrorCommand makes replay hide the error again.
     */
    inner class HideErrorCommand :
        ViewCommand<AuthByCodeView>("hideError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuthByCodeView) {
            view.hideError()
        }
    }

    inner class SetDisplayTextCommand(val displayParams: DisplayParams) :
        ViewCommand<AuthByCodeView>("setDisplayText", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AuthByCodeView) {
            view.setDisplayText(displayParams)
        }
    }
}
