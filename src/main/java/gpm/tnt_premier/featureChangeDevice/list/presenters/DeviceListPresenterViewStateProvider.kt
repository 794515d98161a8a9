/*
 * Supplies Moxy with the view state for DeviceListPresenter, and each getViewState call builds a
 * new DeviceListViewEx$$State instance.
 */
package gpm.tnt_premier.featureChangeDevice.list.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal open class `DeviceListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DeviceListViewEx$$State`()
}
