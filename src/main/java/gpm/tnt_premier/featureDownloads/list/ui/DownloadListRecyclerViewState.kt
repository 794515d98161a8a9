/*
 * Relays each DownloadListRecyclerView call to every attached view and records it as a command, so
 * views that attach later can be brought up to date. Each override builds a command object holding
 * its arguments, passes it to mViewCommands.beforeApply, calls the same method on each view in
 * mViews, then calls afterApply. The inner command classes replay a stored call through apply when
 * a view is restored. Four commands use AddToEndStrategy and are queued in call order, while the
 * click command uses SkipStrategy.
 */
package gpm.tnt_premier.featureDownloads.list.ui

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import gpm.tnt_premier.featureDownloads.list.model.DownloadFilmItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadItem
import gpm.tnt_premier.featureDownloads.list.model.DownloadTvSeriesItem

/**
 * Реализация MVP состояния для списка загрузок
 */
open class `DownloadListRecyclerView$$State` :
    MvpViewState<DownloadListRecyclerView>(), DownloadListRecyclerView {

    override fun onDownloadBack(downloadId: String) {
        val command = OnDownloadBackCommand(downloadId)
        // beforeApply runs before the early return, so under AddToEndStrategy the command is
        // already queued when no view is attached and is replayed on attach; in that case
        // afterApply is skipped.
        mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) return
        for (view in this.mViews) {
            view.onDownloadBack(downloadId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the id so the call can be replayed later; the name string and strategy class given to
     * ViewCommand decide how the queue treats this command.
     */
    inner class OnDownloadBackCommand(val downloadId: String) :
        ViewCommand<DownloadListRecyclerView>(
            "onDownloadBack",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: DownloadListRecyclerView) {
            mvpView.onDownloadBack(downloadId)
        }
    }

    override fun updateRecyclerViewWithoutNotifyDataSetChanged(downloadItem: DownloadFilmItem) {
        val command =
            UpdateRecyclerViewWithoutNotifyDataSetChangedCommand(downloadItem)
        mViewCommands.beforeApply(command)
        // With no views attached, the queued command keeps a reference to the film item, so a
        // later replay sees the item as it is then, including any changes made after this call.
        if (this.mViews == null || this.mViews.isEmpty()) return
        for (view in this.mViews) {
            view.updateRecyclerViewWithoutNotifyDataSetChanged(downloadItem)
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdateRecyclerViewWithoutNotifyDataSetChangedCommand(
        val downloadItem: DownloadFilmItem
    ) :
        ViewCommand<DownloadListRecyclerView>(
            "updateRecyclerViewWithoutNotifyDataSetChanged",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: DownloadListRecyclerView) {
            mvpView.updateRecyclerViewWithoutNotifyDataSetChanged(downloadItem)
        }
    }

    override fun onDownloadRemoved(downloadId: String) {
        val command = OnDownloadRemovedCommand(downloadId)
        mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) return
        for (view in this.mViews) {
            view.onDownloadRemoved(downloadId)
        }
        mViewCommands.afterApply(command)
    }

    inner class OnDownloadRemovedCommand(val downloadId: String) :
        ViewCommand<DownloadListRecyclerView>(
            "onDownloadRemoved",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: DownloadListRecyclerView) {
            mvpView.onDownloadRemoved(downloadId)
        }
    }

    override fun onTvSeriesRemove(
        seriesToDelete: DownloadItem
    ) {
        // Under AddToEndStrategy the series item stays queued, so a removal made while no view is
        // attached is still delivered once a view attaches.
        val command = OnTvSeriesRemoveCommand(seriesToDelete)
        mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) return
        for (view in this.mViews) {
            view.onTvSeriesRemove(seriesToDelete)
        }
        mViewCommands.afterApply(command)
    }

    inner class OnTvSeriesRemoveCommand(val seriesToDelete: DownloadItem) :
        ViewCommand<DownloadListRecyclerView>(
            "onTvSeriesRemove",
            AddToEndStrategy::class.java
        ) {

        override fun apply(mvpView: DownloadListRecyclerView) {
            mvpView.onTvSeriesRemove(seriesToDelete)
        }
    }

    override fun onTvSeriesClick(
        downloadItem: DownloadTvSeriesItem
    ) {
        val command = OnTvSeriesClickCommand(downloadItem)
        // Under SkipStrategy beforeApply does not store the command, so a click made with no
        // attached view is lost at the early return.
        mViewCommands.beforeApply(command)
        if (this.mViews == null || this.mViews.isEmpty()) return
        for (view in this.mViews) {
            view.onTvSeriesClick(downloadItem)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Under SkipStrategy a click is delivered only to the views attached now and is not queued,
     * so a view attaching later does not receive onTvSeriesClick again.
     */
    inner class OnTvSeriesClickCommand(val downloadItem: DownloadTvSeriesItem) :
        ViewCommand<DownloadListRecyclerView>(
            "onTvSeriesClick",
            SkipStrategy::class.java
        ) {

        override fun apply(mvpView: DownloadListRecyclerView) {
            mvpView.onTvSeriesClick(downloadItem)
        }
    }
}
