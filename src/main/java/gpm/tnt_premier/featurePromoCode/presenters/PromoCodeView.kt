/*
 * Lists the commands the promo code presenter sends to its screen. Each uses
 * AddToEndSingleStrategy, so the view state keeps only the latest call of each command and replays
 * it to a view that reattaches.
 */
package gpm.tnt_premier.featurePromoCode.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface PromoCodeView : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showError(message: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hideError()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setLoading(isLoading: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setActivateEnabled(isEnabled: Boolean)
}
