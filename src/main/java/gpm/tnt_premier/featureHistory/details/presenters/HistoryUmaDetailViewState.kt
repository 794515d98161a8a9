/*
 * Stands between the presenter and its views. Each view method wraps its arguments in a command,
 * queues the command, forwards the call to every attached view and then releases the command from
 * the queue. The inner command classes repeat the same call on a single view when the queue
 * applies them, such as for a view that attaches after the call was made.
 */
package gpm.tnt_premier.featureHistory.details.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.objects.history.VideoViewHistory

class `HistoryUmaDetailView$$State` : MvpViewState<HistoryUmaDetailView>(), HistoryUmaDetailView {

    override fun initialItems(result: List<VideoViewHistory>?) {
        val command = InitialItemsCommand(result)

        // The command is queued before the view check; the early return below skips afterApply, so
        // a call made with no view attached waits in the queue until a view attaches.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return  // No views to call methods on
        }

        for (view in mViews!!) {
            view.initialItems(result)
        }

        // Under the one-execution strategy this removes the command once the views have received
        // it, so it is not delivered again.
        mViewCommands.afterApply(command)
    }

    override fun newItems(result: List<VideoViewHistory>?) {
        val command = NewItemsCommand(result)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return  // No views to call methods on
        }

        for (view in mViews!!) {
            view.newItems(result)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(e: Throwable) {
        val command = ShowErrorCommand(e)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return  // No views to call methods on
        }

        for (view in mViews!!) {
            view.showError(e)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return  // No views to call methods on
        }

        for (view in mViews!!) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun stopLoader() {
        val command = StopLoaderCommand()

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews!!.isEmpty()) {
            return  // No views to call methods on
        }

        for (view in mViews!!) {
            view.stopLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the page passed to initialItems so that it can be handed to a view that was absent
     * when the call was made.
     */
    inner class InitialItemsCommand(val list: List<VideoViewHistory>?) :
        ViewCommand<HistoryUmaDetailView>("initialItems", OneExecutionStateStrategy::class.java) {

        override fun apply(view: HistoryUmaDetailView) {
            view.initialItems(list)
        }
    }

    inner class NewItemsCommand(val list: List<VideoViewHistory>?) :
        ViewCommand<HistoryUmaDetailView>("newItems", OneExecutionStateStrategy::class.java) {

        override fun apply(view: HistoryUmaDetailView) {
            view.newItems(list)
        }
    }

    inner class StopLoaderCommand : ViewCommand<HistoryUmaDetailView>("stopLoader", OneExecutionStateStrategy::class.java) {

        override fun apply(view: HistoryUmaDetailView) {
            view.stopLoader()
        }
    }

    inner class ShowLoaderCommand : ViewCommand<HistoryUmaDetailView>("showLoader", OneExecutionStateStrategy::class.java) {

        override fun apply(view: HistoryUmaDetailView) {
            view.showLoader()
        }
    }

    /**
     * Keeps the throwable until the queue applies the command to a view.
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<HistoryUmaDetailView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: HistoryUmaDetailView) {
            view.showError(error)
        }
    }
}
