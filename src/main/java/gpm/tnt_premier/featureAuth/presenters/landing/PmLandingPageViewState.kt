/*
 * Moxy view state for the landing view that turns each view call into a command object, queues it
 * under its strategy and relays it to every attached view. Each override follows the same order:
 * build the command, call beforeApply so the strategy updates the queue, call each attached view,
 * then call afterApply. With no view attached, only the first step runs. The command then stays
 * queued, and Moxy replays the queue when a view attaches.
 */
package gpm.tnt_premier.featureAuth.presenters.landing

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

internal class `PmLandingPageView$$State` : MvpViewState<PmLandingPageView>(), PmLandingPageView {
    override fun setAdsAgreement(text: String) {
        val command = SetAdsAgreementCommand(text)
        // Queued before delivery, so a view that attaches after this call still receives it.
        mViewCommands.beforeApply(command)

        // A null or empty view set means nothing is attached. In that case delivery and afterApply
        // are skipped, and the command waits in the queue.
        mViews?.takeIf { it.isNotEmpty() }?.run {
            for (view in this) {
                view.setAdsAgreement(text)
            }

            // Runs only after delivery. For AddToEndSingleStrategy the command stays queued for
            // replay.
            mViewCommands.afterApply(command)
        }
    }

    override fun setAuthDescription(description: String) {
        val command = SetAuthDescriptionCommand(description)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            for (view in this) {
                view.setAuthDescription(description)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun setLogInActionTitle(title: String) {
        val command = SetLogInActionTitleCommand(title)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            for (view in this) {
                view.setLogInActionTitle(title)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun setPmLogoTitle(title: String) {
        val command = SetPmLogoTitleCommand(title)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            for (view in this) {
                view.setPmLogoTitle(title)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun setUserAgreement(agreement: String) {
        val command = SetUserAgreementCommand(agreement)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            for (view in this) {
                view.setUserAgreement(agreement)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * For example, showAdsAgreement(false) then showAdsAgreement(true) with no view attached
     * leaves only the true command queued.
     */
    override fun showAdsAgreement(isShow: Boolean) {
        val command = ShowAdsAgreementCommand(isShow)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            for (view in this) {
                view.showAdsAgreement(isShow)
            }

            mViewCommands.afterApply(command)
        }
    }

    override fun showLogInProgress(isShow: Boolean) {
        val command = ShowLogInProgressCommand(isShow)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            for (view in this) {
                view.showLogInProgress(isShow)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes the command once it has run. With no
     * view attached, the message waits and is removed after the first view shows it.
     */
    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        mViewCommands.beforeApply(command)

        mViews?.takeIf { it.isNotEmpty() }?.run {
            for (view in this) {
                view.showMessage(message)
            }

            mViewCommands.afterApply(command)
        }
    }

    /**
     * Stores the title so it can be applied again to a view that attaches later. A newer command
     * of this kind replaces it in the queue.
     */
    inner class SetPmLogoTitleCommand(
        val title: String,
    ) : ViewCommand<PmLandingPageView>("setPmLogoTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PmLandingPageView) {
            view.setPmLogoTitle(title)
        }
    }

    inner class SetAuthDescriptionCommand(
        val description: String,
    ) : ViewCommand<PmLandingPageView>("setAuthDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PmLandingPageView) {
            view.setAuthDescription(description)
        }
    }

    inner class SetLogInActionTitleCommand(
        val title: String,
    ) : ViewCommand<PmLandingPageView>("setLogInActionTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PmLandingPageView) {
            view.setLogInActionTitle(title)
        }
    }

    inner class SetUserAgreementCommand(
        val agreement: String,
    ) : ViewCommand<PmLandingPageView>("setUserAgreement", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PmLandingPageView) {
            view.setUserAgreement(agreement)
        }
    }

    inner class SetAdsAgreementCommand(
        val text: String,
    ) : ViewCommand<PmLandingPageView>("setAdsAgreement", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PmLandingPageView) {
            view.setAdsAgreement(text)
        }
    }

    /**
     * Keeps the visibility flag, and only the latest one is replayed.
     */
    inner class ShowAdsAgreementCommand(
        val isShow: Boolean,
    ) : ViewCommand<PmLandingPageView>("showAdsAgreement", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PmLandingPageView) {
            view.showAdsAgreement(isShow)
        }
    }

    /**
     * Replays the last progress state, which the presenter sets to hidden on first attach.
     */
    inner class ShowLogInProgressCommand(
        val isShow: Boolean,
    ) : ViewCommand<PmLandingPageView>("showLogInProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PmLandingPageView) {
            view.showLogInProgress(isShow)
        }
    }

    /**
     * Its strategy matches the one on showMessage in the view interface, so the message is not
     * replayed.
     */
    inner class ShowMessageCommand(
        val message: String,
    ) : ViewCommand<PmLandingPageView>("showMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PmLandingPageView) {
            view.showMessage(message)
        }
    }
}
