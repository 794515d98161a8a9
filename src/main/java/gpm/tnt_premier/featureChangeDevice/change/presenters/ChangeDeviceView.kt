/*
 * View contract for the device-choice screen: the latest device list is kept and replayed to a
 * reattached view, while a text message is delivered only once.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureChangeDevice.change.models.ItemDevice

interface ChangeDeviceView : MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showDevices(devices: List<ItemDevice>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showMessage(message: String)
}
