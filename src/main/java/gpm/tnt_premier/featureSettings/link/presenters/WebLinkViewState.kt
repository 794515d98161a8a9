/*
 * Stands between the presenter and the WebLinkView instances. Each call is wrapped in a command,
 * recorded in the command queue, and then forwarded to every attached view. The MvpViewState base
 * replays the recorded commands to a view when it attaches, so a page load requested while the
 * screen is detached still reaches it. All three methods follow the same order: record, forward,
 * then run the strategy's post-apply hook.
 */
package gpm.tnt_premier.featureSettings.link.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

import gpm.tnt_premier.objects.ProcessingState

class `WebLinkView$$State` : MvpViewState<WebLinkView>(), WebLinkView {
    override fun loadUrl(url: String) {
        val command: LoadUrlCommand = LoadUrlCommand(url)
        // beforeApply runs first so the command is kept even when no view is attached. Under
        // AddToEndSingleStrategy it removes an earlier loadUrl command, so calls to load A and
        // then B while detached leave only B to replay.
        mViewCommands.beforeApply(command)

        // With no views attached the method returns before afterApply, and the recorded command
        // waits for the next attach.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.loadUrl(url)
        }

        mViewCommands.afterApply(command)
    }

    override fun setEmptyState(state: ProcessingState) {
        val command: SetEmptyStateCommand = SetEmptyStateCommand(state)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.setEmptyState(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun setTitle(title: String) {
        val command: SetTitleCommand = SetTitleCommand(title)
        mViewCommands.beforeApply(command)

        if (this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for (view in this.mViews) {
            view.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * apply runs when the queue is replayed to a newly attached view, and repeats the original
     * call with the stored argument.
     */
    inner class LoadUrlCommand(val url: String) :
        ViewCommand<WebLinkView>("loadUrl", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WebLinkView) {
            view.loadUrl(url)
        }
    }

    inner class SetEmptyStateCommand(val state: ProcessingState) :
        ViewCommand<WebLinkView>("setEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WebLinkView) {
            view.setEmptyState(state)
        }
    }

    inner class SetTitleCommand(val title: String) :
        ViewCommand<WebLinkView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: WebLinkView) {
            view.setTitle(title)
        }
    }
}
