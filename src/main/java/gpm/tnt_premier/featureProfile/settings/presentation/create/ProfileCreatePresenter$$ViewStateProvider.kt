/*
 * Supplies the presenter's view state: each getViewState call returns a fresh
 * ProfileCreateView$$State that records and forwards view commands.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.create

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ProfileCreatePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileCreateView$$State`()
    }
}
