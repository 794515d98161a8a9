/*
 * Buffers and forwards the success screen's commands. Each call wraps its argument in a
 * ViewCommand, registers it in mViewCommands, and then applies it to every attached view. Both
 * commands use AddToEndSingleStrategy, so only the latest description and back text are kept and
 * replayed to a view that attaches later.
 */
package gpm.tnt_premier.featureAuth.presenters.recoveryPassword

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `PasswordRecoverySuccessView$$State` : MvpViewState<PasswordRecoverySuccessView>(), PasswordRecoverySuccessView {

    inner class SetDescriptionCommand(
        val description: String
    ): ViewCommand<PasswordRecoverySuccessView>("setDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRecoverySuccessView) {
            view.setDescription(description)
        }
    }
    override fun setDescription(description: String) {
        val command = SetDescriptionCommand(description = description)
        // beforeApply runs before the attached check, so the command is queued even when no view
        // is present and reaches the view on attach.
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PasswordRecoverySuccessView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setDescription(description = description)
            }
            // afterApply is called only after at least one view has received the command.
            this.mViewCommands.afterApply(command)
        }
    }

    inner class SetBackTextCommand(
        val text: String
    ): ViewCommand<PasswordRecoverySuccessView>("setBackText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRecoverySuccessView) {
            view.setBackText(text)
        }
    }
    override fun setBackText(text: String) {
        val command = SetBackTextCommand(text = text)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PasswordRecoverySuccessView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setBackText(text = text)
            }
            this.mViewCommands.afterApply(command)
        }
    }
}
