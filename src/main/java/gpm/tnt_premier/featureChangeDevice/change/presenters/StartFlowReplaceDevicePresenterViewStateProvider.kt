/*
 * Gives Moxy a new StartFlowReplaceDeviceView$$State as the view state of
 * StartFlowReplaceDevicePresenter.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `StartFlowReplaceDevicePresenter$$ViewStateProvider`:ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `StartFlowReplaceDeviceView$$State`()
}
