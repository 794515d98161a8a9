/*
 * View contract for the screen. Each method's `StateStrategyType` tells Moxy how its call is kept
 * for replay after the view is recreated.
 */
package gpm.tnt_premier.featureProfile.favorites.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface MyPremierView : MvpView {

    /**
     * `AddToEndSingleStrategy` keeps only the latest call of this method for replay.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAuthPrompt()

    /**
     * `AddToEndStrategy` appends every call, so all past titles are replayed in order.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun showTitle(title: String)

    @StateStrategyType(AddToEndStrategy::class)
    fun showSwipeRefresh(isShow: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSections()
}
