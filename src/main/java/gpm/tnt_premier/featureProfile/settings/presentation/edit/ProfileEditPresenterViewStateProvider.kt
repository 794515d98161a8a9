/*
 * Gives ProfileEditPresenter a new ProfileEditView$$State to serve as its view state, which
 * records commands for its views.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.edit

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfileEditPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileEditView$$State`()
}
