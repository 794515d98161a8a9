/*
 * Implements the view interface as a recorder that both forwards and stores calls. Each method
 * wraps its argument in a command and hands it to the command queue, whose strategy stores it. It
 * then forwards the call to every attached view and reports completion to the queue. The presenter
 * always talks to this object, never to a view directly.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

public class `NicknameSetupView$$State` : MvpViewState<NicknameSetupView>(), NicknameSetupView {

    override fun setProcessing(processing: Boolean) {
        val command = SetProcessingCommand(processing)
        mViewCommands.beforeApply(command)

        // With no attached view, the loop and afterApply are skipped. The command already queued
        // by beforeApply is what the view receives when it attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setProcessing(processing)
        }

        mViewCommands.afterApply(command)
    }

    override fun setInputFocused(focused: Boolean) {
        val command = SetInputFocusedCommand(focused)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setInputFocused(focused)
        }

        mViewCommands.afterApply(command)
    }

    override fun setError(text: String) {
        val command = SetErrorCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setError(text)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * apply replays the stored flag onto a view that attaches later. The other two command classes
     * follow the same pattern for their own method and argument.
     */
    public inner class SetProcessingCommand(val processing: Boolean) : ViewCommand<NicknameSetupView>("setProcessing", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NicknameSetupView) {
            view.setProcessing(processing)
        }
    }

    public inner class SetInputFocusedCommand(val focused: Boolean) : ViewCommand<NicknameSetupView>("setInputFocused", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NicknameSetupView) {
            view.setInputFocused(focused)
        }
    }

    public inner class SetErrorCommand(val text: String) : ViewCommand<NicknameSetupView>("setError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: NicknameSetupView) {
            view.setError(text)
        }
    }
}
