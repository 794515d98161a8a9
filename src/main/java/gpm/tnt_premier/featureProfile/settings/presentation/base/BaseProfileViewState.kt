/*
 * View state for BaseProfileView: showMessage is recorded as a command under the keep-latest
 * strategy, then sent straight to each attached view.
 */
package gpm.tnt_premier.featureProfile.settings.presentation.base

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `BaseProfileView$$State` : MvpViewState<BaseProfileView>(), BaseProfileView {

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        // Recording comes before delivery, so a view that attaches later still gets the latest
        // message even when no view is attached now.
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.let { views ->
            for (view in views) {
                view.showMessage(message)
            }

            mViewCommands.afterApply(command)
        }
    }

    inner class ShowMessageCommand(
        val message: String
    ) : ViewCommand<BaseProfileView>("showMessage", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseProfileView) {
            view.showMessage(message)
        }
    }
}
