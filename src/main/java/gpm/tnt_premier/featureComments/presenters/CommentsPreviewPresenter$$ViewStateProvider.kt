/*
 * Supplies CommentsPreviewPresenter with a fresh CommentsPreviewView$$State, the queue that relays
 * and replays its calls to views.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CommentsPreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommentsPreviewView$$State`()
    }
}
