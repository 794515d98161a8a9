/*
 * Supplies Moxy with a fresh DownloadsSectionView$$State, the object that records and replays
 * commands for the view of DownloadsSectionPresenter.
 */
package gpm.tnt_premier.featureDownloads.downloads.section.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal class `DownloadsSectionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DownloadsSectionView$$State`()
    }
}
