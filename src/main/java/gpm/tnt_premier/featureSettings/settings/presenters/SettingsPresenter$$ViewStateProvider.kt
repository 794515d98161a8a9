/*
 * Supplies the presenter with a SettingsView state object that records its view calls and replays
 * them to attached views.
 */
package gpm.tnt_premier.featureSettings.settings.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SettingsView$$State`()
}
