/*
 * Lists the commands the presenter sends to the code screen.
 */
package gpm.tnt_premier.featureAuthByCode.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.featureAuthByCode.models.DisplayParams

interface AuthByCodeView : MvpView {

    /**
     * With AddToEndSingleStrategy, only the latest call of each method is kept and replayed when a
     * view reattaches.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setAuthEnabled(isEnabled: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLoading(isLoading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showError(message: String)

    /**
     * showError and hideError are separate commands, so both stay queued and replay in call order.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDisplayText(displayParams: DisplayParams)
}
