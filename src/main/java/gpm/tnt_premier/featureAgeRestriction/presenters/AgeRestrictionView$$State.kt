/*
 * Stands between the presenter and its views: each showProgress call is saved as a command and
 * then passed on to every attached view.
 */
package gpm.tnt_premier.featureAgeRestriction.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `AgeRestrictionView$$State` : MvpViewState<AgeRestrictionView>(), AgeRestrictionView {
    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        // The command is saved before the view check, so a view that attaches later still gets the
        // latest progress state. AddToEndSingleStrategy keeps only one command of this type.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgress(isShow)
        }

        // This runs only when at least one view received the call directly.
        mViewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(@JvmField val isShow: Boolean) : ViewCommand<AgeRestrictionView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AgeRestrictionView) {
            view.showProgress(isShow)
        }
    }
}
