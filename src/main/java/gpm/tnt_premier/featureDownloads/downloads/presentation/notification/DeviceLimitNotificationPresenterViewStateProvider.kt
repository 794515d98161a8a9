/*
 * For the @InjectViewState presenter, Moxy gets a new DeviceLimitNotificationView$$State from
 * here, to sit between presenter and view.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DeviceLimitNotificationPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeviceLimitNotificationView$$State`()
    }
}
