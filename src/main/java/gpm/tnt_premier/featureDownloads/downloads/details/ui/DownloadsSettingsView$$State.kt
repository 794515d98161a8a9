/*
 * Queues each setItems call and forwards it to every attached settings view. With
 * AddToEndSingleStrategy only the newest list stays in the queue, so a view that attaches later
 * receives just that list. If no view is attached, the call is only queued and afterApply is not
 * reached.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import gpm.tnt_premier.objects.PostModel

class `DownloadsSettingsView$$State` : MvpViewState<DownloadsSettingsView>(), DownloadsSettingsView {

    override fun setItems(items: List<PostModel>) {
        val command: SetItemsCommand = SetItemsCommand(items)
        this.mViewCommands.beforeApply(command)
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

    inner class SetItemsCommand(val items: List<PostModel>) : ViewCommand<DownloadsSettingsView?>("setItems", AddToEndSingleStrategy::class.java) {
        override fun apply(viewCommand: DownloadsSettingsView?) {
            viewCommand!!.setItems(items)
        }
    }

}
