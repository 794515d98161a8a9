/*
 * Records each setAboutInfo call as a command before passing it on, so views attached later still
 * receive the latest model.
 */
package gpm.tnt_premier.featureSettings.about.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import gpm.tnt_premier.featureSettings.about.models.AboutModel

class `AboutView$$State` : MvpViewState<AboutView>(), AboutView {
    inner class SetAboutInfoCommand(
        val model: AboutModel
    ) : ViewCommand<AboutView>("setAboutInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AboutView) {
            view.setAboutInfo(model)
        }
    }

    override fun setAboutInfo(model: AboutModel) {
        val command = SetAboutInfoCommand(model)
        mViewCommands.beforeApply(command)

        // With no attached views the method stops after queuing the command, leaving it for replay
        // when a view attaches.
        if (mViews == null || mViews.isEmpty()) return

        mViews.forEach {
            it.setAboutInfo(model)
        }

        mViewCommands.afterApply(command)
    }

}
