/*
 * Records each PreparePlaybackView call as a command and forwards it to every attached view, so a
 * view that attaches later can be brought up to date from the queue. Each interface method builds
 * its matching inner command and hands it to mViewCommands.beforeApply, so the command's strategy
 * can queue it. It then calls the same method on each view in mViews and finishes with afterApply.
 * Each command class stores the call's arguments with a tag naming the method, and its apply
 * replays that call on one view.
 */
package gpm.tnt_premier.featureVodPlayback.prepare.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.featureBase.models.action.MessageActionModel
import gpm.tnt_premier.objects.account.AgeConfirmModel

/**
 * Serves as the view the presenter talks to; mViews and mViewCommands come from MvpViewState and
 * are shared by every method below.
 */
class `PreparePlaybackView$$State`: MvpViewState<PreparePlaybackView>(), PreparePlaybackView {

    override fun setLoading(isLoading: Boolean) {
        // The command is built before any view check, so the call is recorded even when no view is
        // attached.
        val command = SetLoadingCommand(isLoading)

        // Queuing comes before delivery, and the strategy named in the command decides which
        // earlier queued commands it replaces; the other methods follow the same order.
        mViewCommands.beforeApply(command)
        // Reading mViews once into a local lets the null check smart-cast and the loop use that
        // same reference.
        val views = mViews
        // With no attached view, both the loop and afterApply are skipped, so the command stays
        // queued as beforeApply left it and is applied when a view attaches.
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setLoading(isLoading)
            }
            // Runs once after all views got the call, giving the strategy its chance to drop
            // commands that are not meant to be replayed.
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)

        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.showError(message)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideError() {
        val command = HideErrorCommand()

        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.hideError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showMessageAction(messageAction: MessageActionModel) {
        val command = ShowMessageActionCommand(messageAction)

        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.showMessageAction(messageAction)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideMessageAction() {
        val command = HideMessageActionCommand()

        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.hideMessageAction()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showAgeConfirm(model: AgeConfirmModel) {
        val command = ShowAgeConfirmCommand(model)

        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.showAgeConfirm(model)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideAgeConfirm() {
        val command = HideAgeConfirmCommand()

        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.hideAgeConfirm()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses OneExecutionStateStrategy. While no view is attached the command waits in the queue,
     * and afterApply removes it once delivered, so a re-attached view does not start auth again.
     */
    override fun startAuth() {
        val command = StartAuthCommand()

        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.startAuth()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Handled like startAuth, so a close requested while detached reaches the next attached view
     * only once.
     */
    override fun close() {
        val command = CloseCommand()

        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.close()
            }
            mViewCommands.afterApply(command)
        }
    }

    // setLoading
    inner class SetLoadingCommand(val isLoading: Boolean): ViewCommand<PreparePlaybackView>(
        "setLoading",
        AddToEndSingleStrategy::class.java
    ) {
        /**
         * Replays the stored isLoading onto a single view when the queue is restored to it; the
         * other apply methods do the same with their own arguments.
         */
        override fun apply(view: PreparePlaybackView) {
            view.setLoading(isLoading)
        }
    }

    // showError
    inner class ShowErrorCommand(val message: String): ViewCommand<PreparePlaybackView>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PreparePlaybackView) {
            // Shows the message captured when showError was called, not any later value.
            view.showError(message)
        }
    }

    // hideError
    inner class HideErrorCommand: ViewCommand<PreparePlaybackView>(
        "hideError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PreparePlaybackView) {
            view.hideError()
        }
    }

    // showMessageAction
    inner class ShowMessageActionCommand(val messageAction: MessageActionModel): ViewCommand<PreparePlaybackView>(
        "showMessageAction",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PreparePlaybackView) {
            view.showMessageAction(messageAction)
        }
    }

    // hideMessageAction
    inner class HideMessageActionCommand: ViewCommand<PreparePlaybackView>(
        "hideMessageAction",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PreparePlaybackView) {
            view.hideMessageAction()
        }
    }

    // showAgeConfirm
    inner class ShowAgeConfirmCommand(val model: AgeConfirmModel): ViewCommand<PreparePlaybackView>(
        "showAgeConfirm",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PreparePlaybackView) {
            // Replays the model captured when showAgeConfirm was called onto this view.
            view.showAgeConfirm(model)
        }
    }

    // hideAgeConfirm
    inner class HideAgeConfirmCommand: ViewCommand<PreparePlaybackView>(
        "hideAgeConfirm",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PreparePlaybackView) {
            view.hideAgeConfirm()
        }
    }

    // startAuth
    inner class StartAuthCommand: ViewCommand<PreparePlaybackView>(
        "startAuth",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * The startAuth tag and OneExecutionStateStrategy class given above tie this command to
         * the strategy that removes it after its first delivery.
         */
        override fun apply(view: PreparePlaybackView) {
            view.startAuth()
        }
    }

    // close
    inner class CloseCommand: ViewCommand<PreparePlaybackView>(
        "close",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: PreparePlaybackView) {
            view.close()
        }
    }
}
