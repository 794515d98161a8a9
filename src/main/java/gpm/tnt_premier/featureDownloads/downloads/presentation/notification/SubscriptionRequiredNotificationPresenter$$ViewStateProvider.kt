/*
 * Supplies the view state for SubscriptionRequiredNotificationPresenter by creating a new
 * SubscriptionRequiredNotificationView$$State on each request from the MVP library.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SubscriptionRequiredNotificationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SubscriptionRequiredNotificationView$$State`()
    }
}
