/*
 * Queues and forwards ChangeDeviceView calls for Moxy. Each method wraps its arguments in a
 * command, registers it, and calls every attached view; the inner commands replay those arguments
 * onto a view that attaches later.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.featureChangeDevice.change.models.ItemDevice

class `ChangeDeviceView$$State` : MvpViewState<ChangeDeviceView>(), ChangeDeviceView {
    override fun showDevices(items: List<ItemDevice>) {
        val command = ShowDevicesCommand(items)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached.
        super.mViewCommands.beforeApply(command)
        if ((super.mViews != null) && !super.mViews.isEmpty()) {
            for(item in super.mViews) {
                item.showDevices(items)
            }
            // afterApply runs only once some view got the call, so a one-shot message sent with no
            // view waits for the next attach.
            super.mViewCommands.afterApply(command)
        }
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        super.mViewCommands.beforeApply(command)
        if ((super.mViews != null) && !super.mViews.isEmpty()) {
            for(item in super.mViews) {
                item.showMessage(message)
            }
            super.mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses AddToEndSingleStrategy, so only the newest device list stays queued.
     */
    inner class ShowDevicesCommand(val devices: List<ItemDevice>):
        ViewCommand<ChangeDeviceView>("showDevices", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChangeDeviceView?) {
            view?.showDevices(devices)
        }
    }

    inner class ShowMessageCommand(val message: String):
        ViewCommand<ChangeDeviceView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChangeDeviceView?) {
            view?.showMessage(message)
        }
    }
}
