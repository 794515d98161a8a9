/*
 * Records and relays PromoCodeView calls for the MVP library. Each method wraps its arguments in a
 * command and hands it to the command queue first. It then forwards the call to every attached
 * view and finally reports it as applied. The inner command classes hold the arguments, so the
 * queue can later replay a call to a view that attaches afterwards; the command name and strategy
 * class identify each one.
 */
package gpm.tnt_premier.featurePromoCode.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `PromoCodeView$$State` : MvpViewState<PromoCodeView>(), PromoCodeView {
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept for replay.
        mViewCommands.beforeApply(command)
        // With no views attached the method returns here and skips afterApply.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(message)
        }
        // This signals the queue that every attached view has received the call.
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

    override fun setActivateEnabled(isEnabled: Boolean) {
        val command = SetActivateEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setActivateEnabled(isEnabled)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<PromoCodeView>(
            "showError",
            AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replays the stored message on a view when the queue restores state.
         */
        override fun apply(view: PromoCodeView) {
            view.showError(message)
        }
    }

    inner class HideErrorCommand : ViewCommand<PromoCodeView>(
            "hideError",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PromoCodeView) {
            view.hideError()
        }
    }

    inner class SetLoadingCommand(val isLoading: Boolean) : ViewCommand<PromoCodeView>(
            "setLoading",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PromoCodeView) {
            view.setLoading(isLoading)
        }
    }

    inner class SetActivateEnabledCommand(val isEnabled: Boolean) : ViewCommand<PromoCodeView>(
            "setActivateEnabled",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PromoCodeView) {
            view.setActivateEnabled(isEnabled)
        }
    }

}
