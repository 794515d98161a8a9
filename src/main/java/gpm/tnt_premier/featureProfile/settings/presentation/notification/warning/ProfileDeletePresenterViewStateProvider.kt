/*
 * Gives the MVP library a new ProfileDeleteView$$State each time a view state is requested for
 * ProfileDeletePresenter.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.notification.warning

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfileDeletePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileDeleteView$$State`()
}
