/*
 * Gives Moxy a new ChangeDeviceView$$State as the view state of ChooseDevicePresenter.
 */
package gpm.tnt_premier.featureChangeDevice.change.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChooseDevicePresenter$$ViewStateProvider`:ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChangeDeviceView$$State`()
}
