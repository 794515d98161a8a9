/*
 * Moxy view state that records each showProgress call as a command, forwards it to any attached
 * views, and keeps it queued so views that attach later can be replayed the latest state.
 */
package gpm.tnt_premier.featureRestoreSubscriptions.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class RestoreSubscriptionsViewState :
    MvpViewState<RestoreSubscriptionsView>(),
    RestoreSubscriptionsView {

    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        // The command is registered with the queue by its strategy before it is forwarded.
        mViewCommands.beforeApply(command)
        mViews?.let { views ->
            if (views.isEmpty()) {
                // With no views attached, the command stays queued for replay and afterApply is
                // skipped.
                return@let
            }
            views.forEach { view: RestoreSubscriptionsView ->
                view.showProgress(isShow)
            }
            // afterApply runs only after every attached view has received the call.
            mViewCommands.afterApply(command)
        }
    }

    inner class ShowProgressCommand(val isShow: Boolean) : ViewCommand<RestoreSubscriptionsView>(
        "showProgress",
        AddToEndSingleStrategy::class.java
    ) {

        override fun apply(view: RestoreSubscriptionsView) {
            view.showProgress(isShow)
        }
    }
}
