/*
 * Supplies Moxy with the view state for CommentInputPresenter; each getViewState call builds a new
 * CommentInputView$$State.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CommentInputPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Фабрика view state
     */
    override fun getViewState(): MvpViewState<out MvpView> = `CommentInputView$$State`()
}
