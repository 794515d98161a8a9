/*
 * Supplies the DownloadsDevicesSettingsView$$State object that the presenter's viewState calls
 * pass through on their way to the view.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DownloadsDevicesSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DownloadsDevicesSettingsView$$State`()
    }

}
