/*
 * Supplies the Moxy view state for SplashPresenter, creating a new `SplashView$$State` on each
 * getViewState call.
 */
package gpm.tnt_premier.featureSplash.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SplashView$$State`()
}
