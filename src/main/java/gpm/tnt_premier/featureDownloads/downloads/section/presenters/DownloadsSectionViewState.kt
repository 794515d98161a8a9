/*
 * Stands between DownloadsSectionPresenter and its attached views. Each view method wraps its
 * arguments in a ViewCommand, records it in mViewCommands, then calls the same method on every
 * attached view. Because the command is recorded before the view check, calls made while no view
 * is attached are not lost, and Moxy replays the queued commands when a view attaches. The
 * strategy given to each command decides how long it stays queued.
 */
package gpm.tnt_premier.featureDownloads.downloads.section.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem
import gpm.tnt_premier.objects.ProcessingState

internal class `DownloadsSectionView$$State` : MvpViewState<DownloadsSectionView>(),
    DownloadsSectionView {

    override fun setDownloadItems(items: List<DownloadsItem>) {
        val currentState = SetDownloadItemsCommand(items)
        // Recording happens first. With no views the method returns here and skips afterApply, and
        // the command waits in the queue for the next attach.
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDownloadItems(items)
        }

        // Under AddToEndSingleStrategy, afterApply keeps the command so it is replayed on
        // reattach, and beforeApply has already dropped any earlier setDownloadItems command.
        mViewCommands.afterApply(currentState)
    }

    inner class SetDownloadItemsCommand(val items: List<DownloadsItem>)
        : ViewCommand<DownloadsSectionView>("setDownloadItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadsSectionView) {
            view.setDownloadItems(items)
        }
    }

    override fun setProcessingState(state: ProcessingState) {
        val currentState = SetProcessingStateCommand(state)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setProcessingState(state)
        }

        mViewCommands.afterApply(currentState)
    }

    inner class SetProcessingStateCommand(val state: ProcessingState)
        : ViewCommand<DownloadsSectionView>("setProcessingState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadsSectionView) {
            view.setProcessingState(state)
        }
    }

    override fun showArrowAll(isShow: Boolean) {
        val currentState = ShowArrowAllCommand(isShow)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showArrowAll(isShow)
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ShowArrowAllCommand(val isShow: Boolean)
        : ViewCommand<DownloadsSectionView>("showArrowAll", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadsSectionView) {
            view.showArrowAll(isShow)
        }
    }

    override fun showError(message: String) {
        val currentState = ShowErrorCommand(message)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(message)
        }

        mViewCommands.afterApply(currentState)
    }

    inner class ShowErrorCommand(val message: String)
        : ViewCommand<DownloadsSectionView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadsSectionView) {
            view.showError(message)
        }
    }

}
