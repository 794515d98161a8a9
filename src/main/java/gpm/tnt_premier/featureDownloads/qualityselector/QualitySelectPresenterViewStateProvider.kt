/*
 * Gives the MVP library a new QualitySelectView$$State each time the presenter's view state is
 * requested.
 */
package gpm.tnt_premier.featureDownloads.qualityselector

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal class `QualitySelectPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `QualitySelectView$$State`()
    }
}
