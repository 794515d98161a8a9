/*
 * Gives the MVP library a new DownloadListRecyclerView$$State each time
 * DownloadListRecyclerPresenter asks for a view state.
 */
package gpm.tnt_premier.featureDownloads.list.presenter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import gpm.tnt_premier.featureDownloads.list.ui.`DownloadListRecyclerView$$State`

class `DownloadListRecyclerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DownloadListRecyclerView$$State`()
    }
}
