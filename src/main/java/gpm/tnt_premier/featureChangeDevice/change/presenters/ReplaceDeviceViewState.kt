/*
 * View state for ReplaceDeviceView; with no methods it queues no commands.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters

import com.arellomobile.mvp.viewstate.MvpViewState

class `ReplaceDeviceView$$State` : MvpViewState<ReplaceDeviceView>(), ReplaceDeviceView
