/*
 * Declares the splash screen's view calls and how the view state replays them: the current
 * processing state is kept for views that reattach, while the not-authorized toast is shown only
 * once.
 */
package gpm.tnt_premier.featureSplash.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.objects.ProcessingState

interface SplashView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setState(state: ProcessingState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNeedAuthorizedToast()
}
