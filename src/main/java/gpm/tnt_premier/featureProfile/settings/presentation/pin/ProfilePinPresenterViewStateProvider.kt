/*
 * Tells the MVP library which view state to create for ProfilePinPresenter; each call returns a
 * new ProfilePinView$$State.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfilePinPresenter$$ViewStateProvider` : ViewStateProvider() {  //  must extends from ViewStateProvider

    override fun getViewState(): MvpViewState<out MvpView?> = `ProfilePinView$$State`()
}
