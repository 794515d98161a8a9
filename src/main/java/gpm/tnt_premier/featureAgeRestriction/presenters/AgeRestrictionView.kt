/*
 * Declares the single view call for the screen. AddToEndSingleStrategy makes the view state keep
 * only the latest showProgress value.
 */
package gpm.tnt_premier.featureAgeRestriction.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface AgeRestrictionView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showProgress(isShow: Boolean)
}
