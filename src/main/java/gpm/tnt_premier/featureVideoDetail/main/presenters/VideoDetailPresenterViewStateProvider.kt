/*
 * Supplies the view-state object that the MVP framework uses to hold and replay commands for
 * VideoDetailView.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `VideoDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `VideoDetailView$$State`()
}
