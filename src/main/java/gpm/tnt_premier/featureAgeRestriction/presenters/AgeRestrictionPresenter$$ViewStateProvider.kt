/*
 * Returns a new AgeRestrictionView$$State whenever MVP asks for this presenter's view state, so no
 * instance is shared between calls.
 */
package gpm.tnt_premier.featureAgeRestriction.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AgeRestrictionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AgeRestrictionView$$State`()
}
