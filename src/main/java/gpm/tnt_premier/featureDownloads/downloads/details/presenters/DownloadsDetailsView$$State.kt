/*
 * Stands between DownloadsDetailsPresenter and its views: every view method becomes a command that
 * is queued in mViewCommands and, when views are attached, run on each of them. Each method keeps
 * the same order: beforeApply lets the command's strategy update the queue, then the call goes to
 * all attached views, and afterApply runs only when at least one view received it. Commands stay
 * in the queue, so a view that attaches later, for example after recreation, gets the current
 * state replayed. Of the nine commands, showError is the only one-shot.
 */
package gpm.tnt_premier.featureDownloads.downloads.details.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import gpm.tnt_premier.featureDownloads.downloads.common.models.DownloadsItem
import gpm.tnt_premier.featureDownloads.downloads.details.models.DisplayText
import gpm.tnt_premier.featureDownloads.downloads.details.models.MemoryInfo

class `DownloadsDetailsView$$State` : MvpViewState<DownloadsDetailsView>(), DownloadsDetailsView {

    /**
     * With no view attached (mViews null or empty), beforeApply still queues the command but
     * afterApply is skipped, so the list reaches the next view when it attaches.
     */
    override fun setDownloadItems(items: List<DownloadsItem>,) {
        val command: SetDownloadItemsCommand = SetDownloadItemsCommand(items)
        // AddToEndSingleStrategy drops the earlier queued SetDownloadItemsCommand before adding
        // this one, so only the latest list is replayed.
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.setDownloadItems(items)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * showError uses OneExecutionStateStrategy: beforeApply appends the command and afterApply
     * removes it once views have run it, so an error is shown once and not replayed on later
     * attaches.
     */
    override fun showError(message: String) {
        val command: ShowErrorCommand = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        // If no view is attached, the error waits in the queue, is shown to the next view that
        // attaches, and is then removed.
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showError(message)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Like the other flag setters, this keeps only the last value: showDeleteAll(true) followed by
     * showDeleteAll(false) leaves one command holding false in the queue.
     */
    override fun showDeleteAll(isShow: Boolean) {
        val command: ShowDeleteAllCommand = ShowDeleteAllCommand(isShow)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showDeleteAll(isShow)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showPauseAll(isShow: Boolean) {
        val command: ShowPauseAllCommand = ShowPauseAllCommand(isShow)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showPauseAll(isShow)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showResumeAll(isShow: Boolean) {
        val command: ShowResumeAllCommand = ShowResumeAllCommand(isShow)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.showResumeAll(isShow)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun setEmpty(isEmpty: Boolean) {
        val command: SetEmptyCommand = SetEmptyCommand(isEmpty)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.setEmpty(isEmpty)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Example: setLoading(true) and then setLoading(false) with no view attached leave only the
     * false command, so a view attaching afterwards never sees the loading state.
     */
    override fun setLoading(isLoading: Boolean) {
        val command: SetLoadingCommand = SetLoadingCommand(isLoading)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.setLoading(isLoading)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * The presenter's onFirstViewAttach calls this once; keeping the command in the queue lets a
     * recreated view get the texts without the presenter sending them again.
     */
    override fun setDisplayText(displayText: DisplayText) {
        val command: SetDisplayTextCommand = SetDisplayTextCommand(displayText)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.setDisplayText(displayText)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Follows the same pattern, so only the latest MemoryInfo is kept for replay.
     */
    override fun setMemoryInfo(memoryInfo: MemoryInfo) {
        val command: SetMemoryInfoCommand = SetMemoryInfoCommand(memoryInfo)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (it.isNotEmpty()) {
                it.forEach { view ->
                    view.setMemoryInfo(memoryInfo)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Each inner command keeps the argument it was made with and calls the same view method again
     * in apply when the queue is replayed; the string passed to ViewCommand is the command's tag.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<DownloadsDetailsView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DownloadsDetailsView) {
            view.showError(message)
        }
    }

    inner class SetDownloadItemsCommand(
        val items: List<DownloadsItem>
    ) : ViewCommand<DownloadsDetailsView>("setDownloadItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadsDetailsView) {
            view.setDownloadItems(items)
        }
    }

    inner class ShowDeleteAllCommand(
        val isShow: Boolean
    ) : ViewCommand<DownloadsDetailsView>("showDeleteAll", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadsDetailsView) {
            view.showDeleteAll(isShow)
        }
    }

    inner class ShowPauseAllCommand(
        val isShow: Boolean
    ) : ViewCommand<DownloadsDetailsView>("showPauseAll", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadsDetailsView) {
            view.showPauseAll(isShow)
        }
    }

    inner class ShowResumeAllCommand(
        val isShow: Boolean
    ) : ViewCommand<DownloadsDetailsView>("showResumeAll", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadsDetailsView) {
            view.showResumeAll(isShow)
        }
    }

    inner class SetEmptyCommand(
        val isEmpty: Boolean
    ) : ViewCommand<DownloadsDetailsView>("setEmpty", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadsDetailsView) {
            view.setEmpty(isEmpty)
        }
    }

    inner class SetLoadingCommand(
        val isLoading: Boolean
    ) : ViewCommand<DownloadsDetailsView>("setLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadsDetailsView) {
            view.setLoading(isLoading)
        }
    }

    inner class SetDisplayTextCommand(
        val displayText: DisplayText
    ) : ViewCommand<DownloadsDetailsView>("setDisplayText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadsDetailsView) {
            view.setDisplayText(displayText)
        }
    }

    /**
     * Like every command here except ShowErrorCommand, this uses AddToEndSingleStrategy, so at
     * most one of it is queued at a time.
     */
    inner class SetMemoryInfoCommand(
        val memoryInfo: MemoryInfo
    ) : ViewCommand<DownloadsDetailsView>("setMemoryInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: DownloadsDetailsView) {
            view.setMemoryInfo(memoryInfo)
        }
    }
}
