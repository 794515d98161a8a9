/*
 * Sits between NewPinPresenter and its views. Each NewPinView call is wrapped in a command,
 * recorded in mViewCommands, forwarded to every attached view and then marked applied. Recording
 * comes first, so a call made while no view is attached is still stored and later replayed through
 * the command's apply.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `NewPinView$$State` : MvpViewState<NewPinView>(), NewPinView {

    override fun onPinChanged(isProfileProtected: Boolean) {
        val mViewCommand = OnPinChangedCommand(isProfileProtected)
        mViewCommands.beforeApply(mViewCommand)

        // With no views attached, afterApply is skipped and the command is left only as recorded
        // by beforeApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onPinChanged(isProfileProtected)
        }

        mViewCommands.afterApply(mViewCommand)
    }

    override fun onPinError(error: String) {
        val mViewCommand = OnPinErrorCommand(error)
        mViewCommands.beforeApply(mViewCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onPinError(error)
        }

        mViewCommands.afterApply(mViewCommand)
    }

    inner class OnPinChangedCommand(val isProfileProtected: Boolean) : ViewCommand<NewPinView>("onPinChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPinView) {
            mvpView.onPinChanged(isProfileProtected)
        }
    }

    inner class OnPinErrorCommand(val error: String) : ViewCommand<NewPinView>("onPinError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: NewPinView) {
            mvpView.onPinError(error)
        }
    }
}
