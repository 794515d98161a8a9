/*
 * Records commands for StoragePeriodExpiredView and forwards each one to every attached view. Each
 * method wraps its call in a ViewCommand so the command queue can replay it to views that attach
 * later. Both commands use AddToEndStrategy.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `StoragePeriodExpiredView$$State` : MvpViewState<StoragePeriodExpiredView>(), StoragePeriodExpiredView {

    inner class CloseDialogCommand : ViewCommand<StoragePeriodExpiredView>(
            "closeDialog",
            AddToEndStrategy::class.java,
        ) {
        override fun apply(mvpView: StoragePeriodExpiredView?) = mvpView!!.closeDialog()
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        // The command is queued before the check below, so it is kept even when no view is
        // attached and is applied once a view attaches.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews) {
            view.closeDialog()
        }

        // Reached only when at least one view got the call directly.
        mViewCommands.afterApply(command)
    }

    inner class UpdateRemovedDownloadCommand : ViewCommand<StoragePeriodExpiredView>(
        "updateRemovedDownload",
        AddToEndStrategy::class.java,
    ) {
        override fun apply(mvpView: StoragePeriodExpiredView?) = mvpView!!.updateRemovedDownload()
    }

    override fun updateRemovedDownload() {
        val command = UpdateRemovedDownloadCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews!!.isEmpty()) return

        for (view in mViews) {
            view.updateRemovedDownload()
        }

        mViewCommands.afterApply(command)
    }
}
