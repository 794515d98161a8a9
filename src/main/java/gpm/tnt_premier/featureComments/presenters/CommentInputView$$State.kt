/*
 * Moxy view state for CommentInputView. Each view method wraps its argument in a command, records
 * it in mViewCommands and then forwards the call to every attached view. The recorded commands let
 * a view that attaches later be brought up to date, according to the strategy each command
 * declares.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.featureComments.models.CommentSendState

class `CommentInputView$$State` : MvpViewState<CommentInputView>(), CommentInputView {

    /**
     * Under AddToEndSingleStrategy only the latest avatar symbol is kept for replay.
     */
    inner class SetAvatarSymbolCommand(val symbol: String) :
        ViewCommand<CommentInputView>("setAvatarSymbol", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentInputView) {
            view.setAvatarSymbol(symbol)
        }
    }

    /**
     * Under AddToEndSingleStrategy only the most recent send state is kept, so a reattached view
     * sees the current one.
     */
    inner class SetSendStateCommand(val state: CommentSendState) :
        ViewCommand<CommentInputView>("setSendState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentInputView) {
            view.setSendState(state)
        }
    }

    /**
     * OneExecutionStateStrategy lets an error be delivered once rather than replayed on every
     * reattach.
     */
    inner class ShowErrorCommand(val text: String) :
        ViewCommand<CommentInputView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CommentInputView) {
            view.showError(text)
        }
    }

    override fun setAvatarSymbol(symbol: String) {
        val setAvatarSymbolCommand = SetAvatarSymbolCommand(symbol)
        // beforeApply runs before the view check, so the command is recorded even when no view is
        // attached. afterApply is reached only after at least one view has received the call.
        mViewCommands.beforeApply(setAvatarSymbolCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setAvatarSymbol(symbol)
        }

        mViewCommands.afterApply(setAvatarSymbolCommand)
    }

    override fun setSendState(state: CommentSendState) {
        val setSendStateCommand = SetSendStateCommand(state)
        mViewCommands.beforeApply(setSendStateCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSendState(state)
        }

        mViewCommands.afterApply(setSendStateCommand)
    }

    override fun showError(text: String) {
        val showErrorCommand = ShowErrorCommand(text)
        mViewCommands.beforeApply(showErrorCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(text)
        }

        mViewCommands.afterApply(showErrorCommand)
    }
}
