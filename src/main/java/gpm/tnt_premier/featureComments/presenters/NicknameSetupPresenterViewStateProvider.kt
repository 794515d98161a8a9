/*
 * Gives Moxy a new command-recording state object for NicknameSetupPresenter on each call, so view
 * calls can be kept for a view that attaches later.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

public class `NicknameSetupPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NicknameSetupView$$State`()
    }
}
