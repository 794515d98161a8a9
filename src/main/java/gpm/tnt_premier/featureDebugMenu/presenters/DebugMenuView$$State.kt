/*
 * View state for DebugMenuView in the MVP library. Each view method is wrapped in a ViewCommand
 * that records the call, so views that attach later can be brought up to date. Every command uses
 * AddToEndSingleStrategy, which keeps only the latest call of each command for replay. Each
 * override follows the same order: beforeApply records the command, the call goes to every
 * attached view, and then afterApply runs. When no view is attached, the method returns right
 * after beforeApply, so the call is only recorded and waits for replay.
 */
package gpm.tnt_premier.featureDebugMenu.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `DebugMenuView$$State` : MvpViewState<DebugMenuView>(), DebugMenuView {


    /**
     * apply is what the library calls when it replays the recorded command onto a view that
     * attaches later.
     */
    inner class ExitCommand : ViewCommand<DebugMenuView>("exit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugMenuView) {
            view.exit()
        }
    }

    override fun exit() {
        val command = ExitCommand()
        // This must run before the early return so the call is recorded even when no view is
        // attached.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so with no views only beforeApply has run.
        if (mViews == null || mViews.isEmpty()) return
        for (view: DebugMenuView in mViews) {
            view.exit()
        }

        mViewCommands.afterApply(command)
    }


    /**
     * The endpoint is captured in the command so that a replay shows the last value sent.
     */
    inner class ShowOcEndpointCommand(val endpoint: String) : ViewCommand<DebugMenuView>("showOcEndpoint", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugMenuView) {
            view.showOcEndpoint(endpoint)
        }
    }

    override fun showOcEndpoint(endpoint: String) {
        val command = ShowOcEndpointCommand(endpoint)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view: DebugMenuView in mViews) {
            view.showOcEndpoint(endpoint)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the subnet id so it can be replayed, in the same way as the endpoint.
     */
    inner class ShowSubnetIdCommand(val subnetId: String) : ViewCommand<DebugMenuView>("showSubnetId", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugMenuView) {
            view.showSubnetId(subnetId)
        }
    }

    override fun showSubnetId(subnetId: String) {
        val command = ShowSubnetIdCommand(subnetId)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view: DebugMenuView in mViews) {
            view.showSubnetId(subnetId)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * The key is the push token that the presenter passes in, or an empty string when there is
     * none.
     */
    inner class ShowPwTokenCommand(val key: String) : ViewCommand<DebugMenuView>("showPwToken", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugMenuView) {
            view.showPwToken(key)
        }
    }

    override fun showPwToken(key: String) {
        val command = ShowPwTokenCommand(key)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view: DebugMenuView in mViews) {
            view.showPwToken(key)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the full version line that the presenter builds, ready for replay.
     */
    inner class ShowVersionCommand(val version: String) : ViewCommand<DebugMenuView>("showVersion", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DebugMenuView) {
            view.showVersion(version)
        }
    }

    override fun showVersion(version: String) {
        val command = ShowVersionCommand(version)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return
        for (view: DebugMenuView in mViews) {
            view.showVersion(version)
        }

        mViewCommands.afterApply(command)
    }

}
