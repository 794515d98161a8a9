/*
 * Moxy view-state provider for TabResourcePresenter, returning a new TabResourceView$$State each
 * time it is asked.
 */
package gpm.tnt_premier.featureTabResourceContent.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `TabResourcePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `TabResourceView$$State`()
}
