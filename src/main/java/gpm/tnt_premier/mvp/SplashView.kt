/*
 * Declares the splash screen's view contract for Moxy: a signal that the app is current, a
 * processing state that is kept for views attaching later, and a one-time authorization toast.
 */
package gpm.tnt_premier.mvp

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import gpm.tnt_premier.objects.ProcessingState

@Deprecated("move on mvvm")
interface SplashView : MvpView {

    fun appUpToDate()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setState(state: ProcessingState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showNeedAuthorizedToast()

}
