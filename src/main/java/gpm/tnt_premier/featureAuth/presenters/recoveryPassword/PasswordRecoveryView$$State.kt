/*
 * Queues and forwards every call the password-recovery presenter makes to its view. Each method
 * wraps its arguments in an inner ViewCommand and passes it to mViewCommands.beforeApply. It then
 * calls the same method on each attached view and finally calls afterApply. The command's strategy
 * decides what is kept: AddToEndSingleStrategy keeps only the latest command of that name for
 * replay on reattach, while OneExecutionStateStrategy, used here for showEmail and showReCaptcha,
 * is delivered once and then dropped.
 */
package gpm.tnt_premier.featureAuth.presenters.recoveryPassword

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `PasswordRecoveryView$$State` : MvpViewState<PasswordRecoveryView>(), PasswordRecoveryView {

    /**
     * Built with AddToEndSingleStrategy, so the last description is shown again after every
     * reattach.
     */
    inner class SetDescriptionCommand(
        val description: String
    ): ViewCommand<PasswordRecoveryView>("setDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRecoveryView) {
            view.setDescription(description)
        }
    }
    override fun setDescription(description: String) {
        val command = SetDescriptionCommand(description = description)
        // beforeApply comes before the attached check, so with no view the command stays queued
        // and is applied when a view attaches.
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PasswordRecoveryView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.setDescription(description = description)
            }
            // Reached only when some view received the command; for one-execution commands this is
            // where they leave the queue.
            this.mViewCommands.afterApply(command)
        }
    }


    /**
     * One-execution: the held email is applied once, so a recreated view does not have its field
     * overwritten with it again.
     */
    inner class ShowEmailCommand(
        val email: String
    ) : ViewCommand<PasswordRecoveryView>("showEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRecoveryView) {
            view.showEmail(email)
        }
    }
    override fun showEmail(email: String) {
        val command = ShowEmailCommand(email = email)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PasswordRecoveryView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.showEmail(email = email)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * A null message clears the error. Example: showError(msg) followed by showError(null) leaves
     * only the null command queued, so a reattached view shows no error.
     */
    inner class ShowErrorCommand(
        val message: String?
    ): ViewCommand<PasswordRecoveryView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRecoveryView) {
            view.showError(message)
        }
    }
    override fun showError(message: String?) {
        val command = ShowErrorCommand(message = message)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PasswordRecoveryView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.showError(message = message)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest flag is kept; true then false replays just false.
     */
    inner class ShowProgressCommand(
        val isShow: Boolean
    ): ViewCommand<PasswordRecoveryView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRecoveryView) {
            view.showProgress(isShow)
        }
    }
    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow = isShow)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PasswordRecoveryView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.showProgress(isShow = isShow)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Same rule as progress: only the last enabled state survives for replay.
     */
    inner class EnableBtnNextCommand(
        val isEnabled: Boolean
    ): ViewCommand<PasswordRecoveryView>("enableBtnNext", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRecoveryView) {
            view.enableBtnNext(isEnabled)
        }
    }
    override fun enableBtnNext(isEnabled: Boolean) {
        val command = EnableBtnNextCommand(isEnabled = isEnabled)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PasswordRecoveryView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.enableBtnNext(isEnabled = isEnabled)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * One-execution, so the reCaptcha challenge is not started again when a view reattaches; the
     * key is the string resource sent by onClickNext.
     */
    inner class ShowReCaptchaCommand(
        val key: String
    ) : ViewCommand<PasswordRecoveryView>("showReCaptcha", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRecoveryView) {
            view.showReCaptcha(key)
        }
    }
    override fun showReCaptcha(key: String) {
        val command = ShowReCaptchaCommand(key = key)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            val iterator: Iterator<PasswordRecoveryView> = this.mViews.iterator()
            while (iterator.hasNext()) {
                val view = iterator.next()
                view.showReCaptcha(key = key)
            }
            this.mViewCommands.afterApply(command)
        }
    }
}
