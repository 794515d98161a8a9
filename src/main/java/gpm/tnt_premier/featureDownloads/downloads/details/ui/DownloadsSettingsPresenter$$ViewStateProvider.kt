/*
 * Returns a new DownloadsSettingsView$$State on every call, so each presenter that asks gets its
 * own command queue.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DownloadsSettingsPresenter$$ViewStateProvider`() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `DownloadsSettingsView$$State`()
    }
}
