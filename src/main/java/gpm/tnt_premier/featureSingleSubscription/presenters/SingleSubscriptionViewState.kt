/*
 * Sits between a presenter and its attached SingleSubscriptionView instances and records every
 * call as a command, so that a view attaching later receives the same state. Each interface method
 * wraps its arguments in a matching inner command and passes it to mViewCommands.beforeApply. It
 * then forwards the call to every attached view and finally calls afterApply. The strategy class
 * of each command decides what stays in the queue for replay. When no view is attached, forwarding
 * and afterApply are both skipped, so the command waits in the queue until a view attaches.
 */
package gpm.tnt_premier.featureSingleSubscription.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.objects.PostModel

class `SingleSubscriptionView$$State` : MvpViewState<SingleSubscriptionView>(), SingleSubscriptionView {

    override fun startPaymentFlow(hvspId: String, type: String) {
        val command = StartPaymentFlowCommand(hvspId, type)
        // beforeApply runs before the attached-view check so that a call made while no view is
        // attached is still queued.
        mViewCommands.beforeApply(command)

        // Returning here also skips afterApply, so under the one-execution strategy the payment
        // command stays queued and is delivered once to the next view that attaches instead of
        // being lost.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.startPaymentFlow(hvspId, type)
        }

        // Under OneExecutionStateStrategy, afterApply removes the command from the queue, so a
        // view recreated afterwards does not start payment a second time.
        mViewCommands.afterApply(command)
    }

    override fun showPaymentProgress(isShow: Boolean) {
        val command = ShowPaymentProgressCommand(isShow)
        // Under AddToEndSingleStrategy, beforeApply drops any earlier command of this class before
        // adding this one, so only the latest flag is replayed: calling true and then false leaves
        // just false for a view that attaches later.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPaymentProgress(isShow)
        }

        mViewCommands.afterApply(command)
    }

    override fun setSuccesResult() {
        // The command carries no arguments, so once called the success state stays queued as a
        // single entry and is shown again on every later attach.
        val command = SetSuccesResultCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSuccesResult()
        }

        mViewCommands.afterApply(command)
    }

    override fun setSubscriptionDescriptions(items: List<PostModel>) {
        // A view attaching later receives the items from the most recent call only, because an
        // earlier command of this class is dropped from the queue.
        val command = SetSubscriptionDescriptionsCommand(items)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setSubscriptionDescriptions(items)
        }

        mViewCommands.afterApply(command)
    }

    override fun setUsageDescription(description: String) {
        val command = SetUsageDescriptionCommand(description)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setUsageDescription(description)
        }

        mViewCommands.afterApply(command)
    }

    override fun setPaymentDescription(description: String) {
        val command = SetPaymentDescriptionCommand(description)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setPaymentDescription(description)
        }

        mViewCommands.afterApply(command)
    }

    override fun setBtnPaymentTitle(title: String) {
        val command = SetBtnPaymentTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setBtnPaymentTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    override fun setImageLogo(image: String) {
        val command = SetImageLogoCommand(image)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setImageLogo(image)
        }

        mViewCommands.afterApply(command)
    }

    override fun setImagePreview(image: String) {
        val command = SetImagePreviewCommand(image)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setImagePreview(image)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command's apply repeats the original call on one view and is what the queue invokes
     * when replaying to a newly attached view; the tag string and strategy class go to the
     * ViewCommand base.
     */
    inner class SetSuccesResultCommand : ViewCommand<SingleSubscriptionView>(
            "setSuccesResult", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SingleSubscriptionView) { view.setSuccesResult() }
    }

    /**
     * The only command here built with OneExecutionStateStrategy, matching the method-level
     * annotation on startPaymentFlow; every other command uses AddToEndSingleStrategy.
     */
    inner class StartPaymentFlowCommand(val hvspId: String, val type: String) : ViewCommand<SingleSubscriptionView>(
            "startPaymentFlow", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SingleSubscriptionView) { view.startPaymentFlow(hvspId, type) }
    }

    inner class ShowPaymentProgressCommand(val isShow: Boolean) : ViewCommand<SingleSubscriptionView>(
            "showPaymentProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SingleSubscriptionView) { view.showPaymentProgress(isShow) }
    }

    inner class SetSubscriptionDescriptionsCommand(val items: List<PostModel>) :
        ViewCommand<SingleSubscriptionView>("setSubscriptionDescriptions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SingleSubscriptionView) { view.setSubscriptionDescriptions(items) }
    }

    inner class SetUsageDescriptionCommand(val description: String) :
        ViewCommand<SingleSubscriptionView>("setUsageDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SingleSubscriptionView) { view.setUsageDescription(description) }
    }

    inner class SetPaymentDescriptionCommand(val description: String) :
        ViewCommand<SingleSubscriptionView>("setPaymentDescription", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SingleSubscriptionView) { view.setPaymentDescription(description) }
    }

    inner class SetBtnPaymentTitleCommand(val title: String) :
        ViewCommand<SingleSubscriptionView>("setBtnPaymentTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SingleSubscriptionView) { view.setBtnPaymentTitle(title) }
    }

    inner class SetTitleCommand(val title: String) :
        ViewCommand<SingleSubscriptionView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SingleSubscriptionView) { view.setTitle(title) }
    }

    inner class SetImageLogoCommand(val image: String) :
        ViewCommand<SingleSubscriptionView>("setImageLogo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SingleSubscriptionView) { view.setImageLogo(image) }
    }

    inner class SetImagePreviewCommand(val image: String) :
        ViewCommand<SingleSubscriptionView>("setImagePreview", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SingleSubscriptionView) { view.setImagePreview(image) }
    }
}
