/*
 * Supplies the presenter with a new state buffer for the quality-settings view, which queues view
 * commands across attachments.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.ui

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DownloadsQualitySettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `DownloadsQualitySettingsView$$State`()
}
