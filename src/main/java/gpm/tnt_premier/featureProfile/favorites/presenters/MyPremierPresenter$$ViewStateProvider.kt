/*
 * Gives Moxy a new `MyPremierView$$State` whenever it needs a view state for `MyPremierPresenter`.
 */
package gpm.tnt_premier.featureProfile.favorites.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `MyPremierPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MyPremierView$$State`()
    }

}
