/*
 * Sits between DeleteConfirmationPresenter and its attached views. Each view method wraps the call
 * in a command, records it in the command queue, and then calls it on every attached view. Both
 * commands use AddToEndStrategy, so each call is appended to the queue and is available to replay
 * to a view that attaches later.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

open class `DeleteConfirmationView$$State` :
    MvpViewState<DeleteConfirmationView>(),
    DeleteConfirmationView {

    override fun cancel() {
        val command: ViewCommand<DeleteConfirmationView> =
            CancelCommand()
        // The command is recorded before the empty check, so a call made with no view attached is
        // still kept; the early return then skips afterApply.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.cancel()
        }
        mViewCommands.afterApply(command)
    }

    override fun notifyDeleted(s: String) {
        val command: ViewCommand<DeleteConfirmationView> =
            NotifyDeletedCommand(s)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.notifyDeleted(s)
        }
        mViewCommands.afterApply(command)
    }

    inner class NotifyDeletedCommand(
        val id: String
    ) : ViewCommand<DeleteConfirmationView>(
        "notifyDeleted", AddToEndStrategy::class.java
    ) {
        /**
         * Replays a stored deletion with the id captured when the presenter first called
         * notifyDeleted.
         */
        override fun apply(view: DeleteConfirmationView) {
            view.notifyDeleted(id)
        }
    }

    inner class CancelCommand : ViewCommand<DeleteConfirmationView>(
        "cancel", AddToEndStrategy::class.java
    ) {
        override fun apply(view: DeleteConfirmationView) {
            view.cancel()
        }
    }
}
