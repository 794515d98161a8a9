/*
 * Buffers calls to the devices-settings view so they reach every attached view now and are
 * replayed to views attached later. Each call wraps its argument in a command, records it in the
 * queue, forwards it to the current views, and then marks it applied.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState

class `DownloadsDevicesSettingsView$$State` : MvpViewState<DownloadsDevicesSettingsView>(), DownloadsDevicesSettingsView {

    override fun setEmptyState(state: ProcessingState) {
        val command: ViewCommand<DownloadsDevicesSettingsView> =
            SetEmptyStateCommand(state)
        // The command is queued before forwarding so that a view attached after this call still
        // receives it. Under the single strategy, an earlier queued command of the same type is
        // dropped.
        mViewCommands.beforeApply(command)
        // With no view attached, the command stays only in the queue and afterApply is skipped.
        if (mViews != null && !mViews.isEmpty()) {
            for (view: DownloadsDevicesSettingsView in mViews) {
                view.setEmptyState(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setItems(items: List<PostModel>) {
        val command: ViewCommand<DownloadsDevicesSettingsView> =
            SetItemsCommand(items)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: DownloadsDevicesSettingsView in mViews) {
                view.setItems(items)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Keeps the list so it can be applied again to a view that attaches later.
     */
    inner class SetItemsCommand(@JvmField val items: List<PostModel>) :
        ViewCommand<DownloadsDevicesSettingsView>("setItems", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: DownloadsDevicesSettingsView) {
            mvpView.setItems(items)
        }
    }

    inner class SetEmptyStateCommand(@JvmField val state: ProcessingState) :
        ViewCommand<DownloadsDevicesSettingsView>(
            "setEmptyState",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: DownloadsDevicesSettingsView) {
            mvpView.setEmptyState(state)
        }
    }
}
