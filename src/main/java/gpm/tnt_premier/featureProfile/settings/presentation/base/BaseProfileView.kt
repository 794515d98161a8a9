/*
 * Base MVP view contract for profile screens; under its strategy, only the latest showMessage is
 * kept for replay.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.base

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

interface BaseProfileView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showMessage(message: String)
}
