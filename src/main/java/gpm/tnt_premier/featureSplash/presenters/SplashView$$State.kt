/*
 * Records each SplashView call as a command and forwards it to every attached view, so a view that
 * attaches later can have it replayed. Each method registers its command with beforeApply first;
 * when no view is attached it returns there, before afterApply, and the stored command waits for
 * the next view.
 */
package gpm.tnt_premier.featureSplash.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.objects.ProcessingState

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {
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

    /**
     * Under AddToEndSingleStrategy only the latest state is kept for replay, replacing any earlier
     * setState command.
     */
    inner class SetStateCommand(val state: ProcessingState) : ViewCommand<SplashView>(
            "setState", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: SplashView) {
            view.setState(state)
        }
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

        mViewCommands.afterApply(command)
    }

    /**
     * Runs once per call and is not kept for views that attach afterwards.
     */
    inner class ShowNeedAuthorizedToastCommand : ViewCommand<SplashView>("showNeedAuthorizedToast",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: SplashView) {
            view.showNeedAuthorizedToast()
        }
    }
}
