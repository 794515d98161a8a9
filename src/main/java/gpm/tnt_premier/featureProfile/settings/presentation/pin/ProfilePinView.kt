/*
 * Declares the callbacks that ProfilePinPresenter sends to the PIN screen.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface ProfilePinView : MvpView{
    /**
     * Every method uses AddToEndSingleStrategy, so a reattached view gets only the latest call of
     * each method, with its last arguments.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showLoader()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun hideLoader()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun onPinChanged(isProfileProtected: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun onSelectProfileError(error: String?)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun onProfileSelected()
}
