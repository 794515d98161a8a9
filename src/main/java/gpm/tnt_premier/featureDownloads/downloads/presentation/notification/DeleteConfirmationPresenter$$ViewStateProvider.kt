/*
 * Gives Moxy a new DeleteConfirmationView$$State whenever DeleteConfirmationPresenter needs a view
 * state, which queues the presenter's calls and forwards them to attached views.
 */
package gpm.tnt_premier.featureDownloads.downloads.presentation.notification

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DeleteConfirmationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeleteConfirmationView$$State`()
    }
}
