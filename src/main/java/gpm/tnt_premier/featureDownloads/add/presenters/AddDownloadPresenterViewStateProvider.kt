/*
 * Supplies Moxy with a fresh AddDownloadView$$State whenever a view state for AddDownloadPresenter
 * is needed.
 */
package gpm.tnt_premier.featureDownloads.add.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AddDownloadPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AddDownloadView$$State`()
}
