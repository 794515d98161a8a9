/*
 * Supplies the view state for StoragePeriodExpiredPresenter by returning a new
 * StoragePeriodExpiredView$$State each time the MVP library asks for one.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `StoragePeriodExpiredPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `StoragePeriodExpiredView$$State`()
    }
}
