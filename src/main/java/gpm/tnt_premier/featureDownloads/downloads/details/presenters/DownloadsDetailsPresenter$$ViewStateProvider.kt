/*
 * Lets the MVP library get a fresh DownloadsDetailsView$$State per presenter, which queues view
 * commands for replay to views.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DownloadsDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DownloadsDetailsView$$State`()
    }
}
