/*
 * Implements SplashView as the Moxy view state that sits between the presenter and the attached
 * views. Each call wraps its arguments in a command, hands it to the command queue, forwards it to
 * every attached view, and then tells the queue that it ran. The queue's strategy decides which
 * commands are replayed to views that attach later.
 */
package gpm.tnt_premier.mvp

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.objects.ProcessingState

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    override fun appUpToDate() {
        val command = AppUpToDateCommand()
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept and can be replayed when one attaches.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.appUpToDate()
        }

        mViewCommands.afterApply(command)
    }

    override fun setState(state: ProcessingState) {
        val command = SetStateCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setState(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun showNeedAuthorizedToast() {
        val command = ShowNeedAuthorizedToastCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showNeedAuthorizedToast()
        }

        // afterApply lets the strategy prune the queue after delivery; for this
        // OneExecutionStateStrategy command that is what drops it, so a view that reattaches does
        // not see the toast again.
        mViewCommands.afterApply(command)
    }

    inner class AppUpToDateCommand : ViewCommand<SplashView>("appUpToDate", AddToEndStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.appUpToDate()
        }

    }

    inner class ShowNeedAuthorizedToastCommand : ViewCommand<SplashView>("showNeedAuthorizedToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.showNeedAuthorizedToast()
        }

    }

    inner class SetStateCommand(val state: ProcessingState) : ViewCommand<SplashView>("setState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.setState(state)
        }

    }

}
