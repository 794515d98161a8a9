/*
 * Gives Moxy the view state for OnlyWifiNotificationPresenter, returning a new state object from
 * each getViewState call.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `OnlyWifiNotificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OnlyWifiNotificationView$$State`()
    }
}
