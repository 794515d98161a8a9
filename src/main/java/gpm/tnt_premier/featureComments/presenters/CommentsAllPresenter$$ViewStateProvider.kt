/*
 * Supplies Moxy with the view state for CommentsAllPresenter; each getViewState call builds a new
 * CommentsAllView$$State.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CommentsAllPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Фабрика view state
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CommentsAllView$$State`()
}
