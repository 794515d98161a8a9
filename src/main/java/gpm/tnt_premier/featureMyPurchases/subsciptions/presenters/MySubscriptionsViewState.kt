/*
 * Records each call on the subscriptions view as a command object and forwards it to every
 * attached view, so a view that attaches later can be brought up to date. Every override follows
 * the same order: build the command, pass it to mViewCommands.beforeApply, call each attached view
 * directly, then call afterApply only if at least one view was there. The strategy class given to
 * each command decides how beforeApply and afterApply keep or drop it in the queue.
 */
package gpm.tnt_premier.featureMyPurchases.subsciptions.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.featureMyPurchases.subsciptions.models.MySubscriptionItem
import gpm.tnt_premier.objects.ProcessingState

class `MySubscriptionsView$$State` : MvpViewState<MySubscriptionsView>(), MySubscriptionsView {

    /**
     * Each command object holds the call's arguments so the call can be run again later through
     * apply on a view, and its name string and strategy class identify it to the queue.
     */
    inner class OpenGoogleAccountSubscriptionsCommand : ViewCommand<MySubscriptionsView>(
        "openGoogleAccountSubscriptions",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MySubscriptionsView) {
            view.openGoogleAccountSubscriptions()
        }
    }

    /**
     * Uses the one-execution strategy, as the interface does, so an error message is delivered
     * once rather than replayed each time a view re-attaches.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<MySubscriptionsView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MySubscriptionsView) {
            view.showError(message)
        }
    }

    inner class SetProcessingStateCommand(val state: ProcessingState) : ViewCommand<MySubscriptionsView>(
        "setProcessingState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MySubscriptionsView) {
            view.setProcessingState(state)
        }
    }

    inner class ShowSwipeRefreshCommand(val isShow: Boolean) : ViewCommand<MySubscriptionsView>(
        "showSwipeRefresh",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MySubscriptionsView) {
            view.showSwipeRefresh(isShow)
        }
    }

    /**
     * The items list is held by reference, and no copy is made here, so a replay shows the same
     * list object that was passed in.
     */
    inner class ShowItemsCommand(val items: List<MySubscriptionItem>) : ViewCommand<MySubscriptionsView>(
        "showItems",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MySubscriptionsView) {
            view.showItems(items)
        }
    }

    override fun openGoogleAccountSubscriptions() {
        val command = OpenGoogleAccountSubscriptionsCommand()

        // The command is queued before any view is called, so it is still kept when mViews is null
        // or empty.
        mViewCommands.beforeApply(command)

        this.mViews?.run {
            if (isNotEmpty()) {
                this.forEach {
                    it.openGoogleAccountSubscriptions()
                }
                // This runs only after a real delivery. With no views attached it is skipped, and
                // the command stays in the queue as beforeApply left it.
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun setProcessingState(state: ProcessingState) {
        val command = SetProcessingStateCommand(state)

        mViewCommands.beforeApply(command)

        this.mViews?.run {
            if (isNotEmpty()) {
                this.forEach {
                    it.setProcessingState(state)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)

        mViewCommands.beforeApply(command)

        this.mViews?.run {
            if (isNotEmpty()) {
                this.forEach {
                    it.showError(message)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showItems(items: List<MySubscriptionItem>) {
        val command = ShowItemsCommand(items)

        mViewCommands.beforeApply(command)

        this.mViews?.run {
            if (isNotEmpty()) {
                this.forEach {
                    it.showItems(items)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showSwipeRefresh(isShow: Boolean) {
        val command = ShowSwipeRefreshCommand(isShow)

        mViewCommands.beforeApply(command)

        this.mViews?.run {
            if (isNotEmpty()) {
                this.forEach {
                    it.showSwipeRefresh(isShow)
                }
                mViewCommands.afterApply(command)
            }
        }
    }
}
