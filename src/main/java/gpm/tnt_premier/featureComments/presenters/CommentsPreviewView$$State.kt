/*
 * Relays CommentsPreviewView calls from CommentsPreviewPresenter to attached views, recording each
 * call as a command in mViewCommands. beforeApply queues the command, each attached view is
 * called, and afterApply runs only if at least one view received it. All three commands use
 * AddToEndSingleStrategy, so the queue holds at most one command per method, the newest, and
 * replays it to a view that attaches later.
 */
package gpm.tnt_premier.featureComments.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState

class `CommentsPreviewView$$State` : MvpViewState<CommentsPreviewView>(), CommentsPreviewView {
    /**
     * The command is queued even with no view attached, so posts loaded while the screen is
     * detached still reach it on attach.
     */
    override fun setViewsData(previewViewsData: List<PostModel>) {
        val command = SetViewsDataCommand(previewViewsData)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setViewsData(previewViewsData)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Example: Progress, then setViewsData(posts), then None leaves the queue as
     * SetViewsData(posts) followed by SetProcessingState(None). The Progress command is dropped
     * and the newer one is appended at the end.
     */
    override fun setProcessingState(state: ProcessingState) {
        val command = SetProcessingStateCommand(state)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setProcessingState(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setInputUserSymbol(symbol: String) {
        val command = SetInputUserSymbolCommand(symbol)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setInputUserSymbol(symbol)
            }
            mViewCommands.afterApply(command)
        }
    }

    inner class SetInputUserSymbolCommand(val symbol: String) :
        ViewCommand<CommentsPreviewView>("setInputUserSymbol", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsPreviewView) {
            view.setInputUserSymbol(symbol)
        }
    }

    inner class SetViewsDataCommand(val data: List<PostModel>) :
        ViewCommand<CommentsPreviewView>("setViewsData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsPreviewView) {
            view.setViewsData(data)
        }
    }

    inner class SetProcessingStateCommand(val state: ProcessingState) :
        ViewCommand<CommentsPreviewView>("setProcessingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CommentsPreviewView) {
            view.setProcessingState(state)
        }
    }
}
