/*
 * Moxy view state for `MyPremierView`. Each method wraps its call in a command and lets the
 * command queue record it. The call is then forwarded to every attached view. Recorded commands
 * are what Moxy replays to views that attach later. Each command's strategy decides how the queue
 * keeps it: `AddToEndSingleStrategy` keeps only the latest command of that kind, while
 * `AddToEndStrategy` keeps every call in order.
 */
package gpm.tnt_premier.featureProfile.favorites.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy

class `MyPremierView$$State` : MvpViewState<MyPremierView>(), MyPremierView {

    override fun showAuthPrompt() {

        val command = ShowAuthPromptCommand()
        // `beforeApply` stores the command by its strategy before any view check. A call made
        // while no view is attached is therefore kept for replay.
        mViewCommands.beforeApply(command)

        // With no attached views, the method returns before `afterApply`, so the command stays
        // queued only.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showAuthPrompt()
        }
        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {

        val command = ShowTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses `AddToEndStrategy`, so every show and hide call stays in the queue in order.
     */
    override fun showSwipeRefresh(isShow: Boolean) {

        val command = ShowSwipeRefreshCommand(isShow)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSwipeRefresh(isShow)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSections() {

        val command = ShowSectionsCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSections()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Single strategy: a new auth-prompt command replaces an earlier one instead of adding a
     * second.
     */
    inner class ShowAuthPromptCommand : ViewCommand<MyPremierView>("showAuthPrompt", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyPremierView) {
            view.showAuthPrompt()
        }
    }
    /**
     * Each instance stores the flag it was created with, so replay repeats the exact value passed.
     */
    inner class ShowSwipeRefreshCommand(val isShow: Boolean) : ViewCommand<MyPremierView>("showSwipeRefresh", AddToEndStrategy::class.java) {

        override fun apply(view: MyPremierView) {
            view.showSwipeRefresh(isShow)
        }
    }

    inner class ShowSectionsCommand : ViewCommand<MyPremierView>("showSections", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MyPremierView) {
            view.showSections()
        }
    }

    /**
     * Stores the title text for replay. Repeated calls each stay in the queue.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<MyPremierView>("showTitle", AddToEndStrategy::class.java) {

        override fun apply(view: MyPremierView) {
            view.showTitle(title)
        }
    }
}
