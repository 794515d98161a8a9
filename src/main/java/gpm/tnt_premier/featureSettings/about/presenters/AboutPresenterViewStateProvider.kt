/*
 * Supplies the MVP library with a fresh AboutView state object, which queues the commands sent to
 * the About presenter's views.
 */
package gpm.tnt_premier.featureSettings.about.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AboutPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AboutView$$State`()
}
