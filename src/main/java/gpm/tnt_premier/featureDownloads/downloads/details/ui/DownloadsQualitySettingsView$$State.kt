/*
 * Records each call a presenter makes on a quality-settings view and forwards it to every attached
 * view, so a view that attaches later can be brought up to date. Each method wraps its arguments
 * in a command and hands it to the command queue before delivery. It then calls the same method on
 * each attached view and reports the command as applied. A command replays on a view by calling
 * the matching view method in apply.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

import gpm.tnt_premier.objects.PostModel

class `DownloadsQualitySettingsView$$State` : MvpViewState<DownloadsQualitySettingsView>(), DownloadsQualitySettingsView {
    override fun setItems(items: List<PostModel>) {
        val command: SetItemsCommand = SetItemsCommand(items)
        // The command is queued even when no view is attached, and that queue is what a newly
        // attached view receives.
        this.mViewCommands.beforeApply(command)
        // With no attached view, both delivery and afterApply are skipped, and the command waits
        // in the queue.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            run {
                val it = this.mViews.iterator()
                while (it.hasNext()) {
                    val view = it.next()
                    view.setItems(items)
                }
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showQualityRadioGroup(show: Boolean) {
        val command: ShowQualityRadioGroupCommand = ShowQualityRadioGroupCommand(show)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            run {
                val it = this.mViews.iterator()
                while (it.hasNext()) {
                    val view = it.next()
                    view.showQualityRadioGroup(show)
                }
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun selectQuality(quality: Int) {
        val command: SelectQualityCommand = SelectQualityCommand(quality)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            run {
                val it = this.mViews.iterator()
                while (it.hasNext()) {
                    val view = it.next()
                    view.selectQuality(quality)
                }
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndStrategy keeps every call, so calls with true and then false are both replayed, in
     * that order.
     */
    inner class ShowQualityRadioGroupCommand(val show: Boolean) : ViewCommand<DownloadsQualitySettingsView?>("showQualityRadioGroup", AddToEndStrategy::class.java) {
        override fun apply(viewCommand: DownloadsQualitySettingsView?) {
            viewCommand!!.showQualityRadioGroup(show)
        }
    }

    inner class SelectQualityCommand(val quality: Int) : ViewCommand<DownloadsQualitySettingsView?>("selectQuality", AddToEndStrategy::class.java) {
        override fun apply(viewCommand: DownloadsQualitySettingsView?) {
            viewCommand!!.selectQuality(quality)
        }
    }

    /**
     * AddToEndSingleStrategy drops any earlier setItems command, so only the latest list is
     * replayed.
     */
    inner class SetItemsCommand(val items: List<PostModel>) : ViewCommand<DownloadsQualitySettingsView?>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: DownloadsQualitySettingsView?) {
            viewCommand!!.setItems(items)
        }
    }

}
