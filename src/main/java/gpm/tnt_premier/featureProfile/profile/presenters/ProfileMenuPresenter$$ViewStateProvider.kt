/*
 * Supplies the Moxy view-state factory for ProfileMenuPresenter, returning a fresh
 * ProfileView$$State for each call.
 */
package gpm.tnt_premier.featureProfile.profile.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ProfileMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ProfileView$$State`()
}
