/*
 * Implements HvsBindAccountsView by recording each call as a command before forwarding it to every
 * attached view, so the presenter can call the view whether or not one is attached. Each setter
 * wraps its argument in a command, passes it to mViewCommands.beforeApply so the command's
 * strategy updates the stored queue, calls the same method on each attached view, then calls
 * afterApply only when views were present. Commands still queued are replayed through their apply
 * method when a view attaches, so screen texts survive view re-creation while one-shot commands
 * are not repeated.
 */
package gpm.tnt_premier.featureAuth.presenters.hvsBindAccounts

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

open class `HvsBindAccountsView$$State` : MvpViewState<HvsBindAccountsView>(), HvsBindAccountsView {

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        // beforeApply lets the strategy update the queue first, so the command is stored even when
        // no view is attached and can be replayed later.
        mViewCommands.beforeApply(command)
        // With no attached views nothing is forwarded and afterApply is skipped, leaving the
        // command queued for the next attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setTitle(title)
            }
            // afterApply runs only after delivery; this is where OneExecutionStateStrategy removes
            // the command, while AddToEndSingleStrategy leaves it in place.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same record-then-forward sequence as setTitle; a new description replaces any earlier queued
     * one.
     */
    override fun setDescription(description: String) {
        val command = SetDescriptionCommand(description)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setDescription(description)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same sequence as setTitle; queued under its own tag, so only the latest label is replayed.
     */
    override fun setForgotPasswordAction(title: String) {
        val command = SetForgotPasswordActionCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setForgotPasswordAction(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same sequence; only the most recent bind button title stays queued.
     */
    override fun setBindActionTitle(title: String) {
        val command = SetBindActionTitleCommand(title)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setBindActionTitle(title)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same sequence; only the most recent email hint stays queued.
     */
    override fun setEmailHint(hint: String) {
        val command = SetEmailHintCommand(hint)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setEmailHint(hint)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same sequence; only the most recent password hint stays queued.
     */
    override fun setPasswordHint(hint: String) {
        val command = SetPasswordHintCommand(hint)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setPasswordHint(hint)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Same sequence, but SetEmailCommand is one-shot: once delivered it leaves the queue, so a
     * re-created view is not given the email again.
     */
    override fun setEmail(email: String) {
        val command = SetEmailCommand(email)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setEmail(email)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot like setEmail, so a re-attached view is not asked to show or hide the keyboard
     * again.
     */
    override fun showKeyboar(isShow: Boolean) {
        val command = ShowKeyboarCommand(isShow)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showKeyboar(isShow)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * One-shot: a delivered message is not replayed after re-attach, while one sent with no view
     * attached waits for the next attach.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showMessage(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept per tag, so only the latest progress state is replayed; after showProgress(true) then
     * showProgress(false), a new view only receives false.
     */
    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showProgress(isShow)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Kept per tag, so a re-attached view receives only the last enabled state of the bind button.
     */
    override fun setEnabledBindAction(isEnabled: Boolean) {
        val command = SetEnabledBindActionCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.setEnabledBindAction(isEnabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The setTitle tag with AddToEndSingleStrategy keeps only the newest title: setTitle("A") then
     * setTitle("B") with no view attached leaves one command, and a later attach shows "B".
     */
    open inner class SetTitleCommand(
        val title: String,
    ) : ViewCommand<HvsBindAccountsView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HvsBindAccountsView) {
            view.setTitle(title)
        }
    }

    open inner class SetDescriptionCommand(
        val description: String,
    ) : ViewCommand<HvsBindAccountsView>("setDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HvsBindAccountsView) {
            view.setDescription(description)
        }
    }

    open inner class SetForgotPasswordActionCommand(
        val title: String,
    ) : ViewCommand<HvsBindAccountsView>("setForgotPasswordAction", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HvsBindAccountsView) {
            view.setForgotPasswordAction(title)
        }
    }

    open inner class SetBindActionTitleCommand(
        val title: String,
    ) : ViewCommand<HvsBindAccountsView>("setBindActionTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HvsBindAccountsView) {
            view.setBindActionTitle(title)
        }
    }

    open inner class SetEmailHintCommand(
        val hint: String,
    ) : ViewCommand<HvsBindAccountsView>("setEmailHint", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HvsBindAccountsView) {
            view.setEmailHint(hint)
        }
    }

    open inner class SetPasswordHintCommand(
        val hint: String,
    ) : ViewCommand<HvsBindAccountsView>("setPasswordHint", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HvsBindAccountsView) {
            view.setPasswordHint(hint)
        }
    }

    open inner class ShowProgressCommand(
        val isShow: Boolean,
    ) : ViewCommand<HvsBindAccountsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HvsBindAccountsView) {
            view.showProgress(isShow)
        }
    }

    open inner class SetEnabledBindActionCommand(
        val isEnabled: Boolean,
    ) : ViewCommand<HvsBindAccountsView>("setEnabledBindAction", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HvsBindAccountsView) {
            view.setEnabledBindAction(isEnabled)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command once afterApply runs after delivery, either
     * directly or during replay on attach.
     */
    open inner class SetEmailCommand(
        val email: String,
    ) : ViewCommand<HvsBindAccountsView>("setEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HvsBindAccountsView) {
            view.setEmail(email)
        }
    }

    open inner class ShowKeyboarCommand(
        val isShow: Boolean
    ) : ViewCommand<HvsBindAccountsView>("showKeyboar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HvsBindAccountsView) {
            view.showKeyboar(isShow)
        }
    }

    open inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<HvsBindAccountsView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HvsBindAccountsView) {
            view.showMessage(message)
        }
    }
}
