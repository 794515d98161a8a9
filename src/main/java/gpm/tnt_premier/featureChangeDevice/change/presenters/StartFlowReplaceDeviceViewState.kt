/*
 * View state for StartFlowReplaceDeviceView; with no methods it queues no commands.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters

import com.arellomobile.mvp.viewstate.MvpViewState

class `StartFlowReplaceDeviceView$$State`:MvpViewState<StartFlowReplaceDeviceView>(),StartFlowReplaceDeviceView
