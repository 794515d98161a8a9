/*
 * Callbacks that NewPinPresenter sends when a PIN change succeeds or fails. AddToEndSingleStrategy
 * keeps only the latest call of each method, to replay to views that attach later.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.pin

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface NewPinView : MvpView {

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun onPinChanged(isProfileProtected: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun onPinError(error: String)
}
