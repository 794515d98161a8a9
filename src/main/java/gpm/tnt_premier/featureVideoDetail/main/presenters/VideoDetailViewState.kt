/*
 * Implements the view interface as a proxy that records every call as a command in Moxy's command
 * queue and forwards it to all attached views. Each method wraps its arguments in a command and
 * lets the queue apply that command's strategy through beforeApply. It then returns early if no
 * view is attached; otherwise it calls each view and then afterApply. The inner command classes
 * replay the same call when Moxy restores state to a view that attaches later. The strategy class
 * given to each command mirrors the interface annotation and alone decides how the queue keeps or
 * drops it.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import gpm.tnt_premier.featureBase.models.share.ShareModel
import gpm.tnt_premier.featureBase.ui.view.ActionButtonState
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureVideoDetail.main.models.VideoDetailModel
import gpm.tnt_premier.featureVideoDetail.sectionVideos.models.SectionVideosParams
import gpm.tnt_premier.featurelikes.models.LikesModel
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.uikit.presentationlayer.handlers.DeviceOrientation

import kotlin.Unit

/**
 * mViews (the currently attached views) and mViewCommands (the replay queue) are inherited from
 * MvpViewState.
 */
class `VideoDetailView$$State` :
    MvpViewState<VideoDetailView>(),
    VideoDetailView {
    /**
     * startFun is stored unchanged in the command, so a callback queued while no view is attached
     * is the same one passed to the view that later attaches.
     */
    override fun startAuth(startFun: (() -> Unit)?) {
        val command = StartAuthCommand(startFun)
        // beforeApply runs before the attachment check so the command is queued even when nothing
        // is attached; under the one-shot strategy it is simply appended to the queue.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-shot command stays queued and is delivered
        // once when a view attaches; if the method fell through with no views, afterApply would
        // remove it undelivered.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        // Every attached view receives the same arguments.
        for (view in mViews) {
            view.startAuth(startFun)
        }
        // Under the one-shot strategy afterApply removes the command, so it is not replayed on the
        // next attach; under AddToEndSingle it leaves the command in place.
        mViewCommands.afterApply(command)
    }

    /**
     * A finish issued while no view is attached is held and runs once on the next attach.
     */
    override fun finish() {
        val command = FinishCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.finish()
        }
        mViewCommands.afterApply(command)
    }

    override fun scrollToTop() {
        val command = ScrollToTopCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.scrollToTop()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot commands are not deduplicated: two orientation changes made while detached both
     * stay queued and are replayed in order when a view attaches.
     */
    override fun changeDeviceOrientation(value: DeviceOrientation) {
        val command = ChangeDeviceOrientationCommand(value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.changeDeviceOrientation(value)
        }
        mViewCommands.afterApply(command)
    }

    override fun setPlayerFullScreen(isFullScreen: Boolean) {
        val command = SetPlayerFullScreenCommand(isFullScreen)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setPlayerFullScreen(isFullScreen)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * From here on the strategy is AddToEndSingle: beforeApply drops any earlier queued command of
     * the same class and appends this one, and afterApply keeps it, so it replays on every later
     * attach.
     */
    override fun setSectionVideos(params: SectionVideosParams) {
        val command = SetSectionVideosCommand(params)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setSectionVideos(params)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Example: setLikesVisible(true) then setLikesVisible(false) while detached leaves only the
     * false command, so an attaching view is told false once.
     */
    override fun setLikesVisible(isVisible: Boolean) {
        val command = SetLikesVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLikesVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setLikesModel(model: LikesModel) {
        val command = SetLikesModelCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setLikesModel(model)
        }
        mViewCommands.afterApply(command)
    }

    override fun setNotifyActionState(state: ActionButtonState) {
        val command = SetNotifyActionStateCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setNotifyActionState(state)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null model is queued and replayed like any other value and replaces a non-null one queued
     * earlier.
     */
    override fun setShareModel(model: ShareModel?) {
        val command = SetShareModelCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setShareModel(model)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest download state stays in the queue, so a view attaching after several updates
     * gets one call with the latest state.
     */
    override fun setDownloadState(state: DownloadStateModel) {
        val command = SetDownloadStateCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setDownloadState(state)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to this model, so a view attaching later is given the same
     * instance.
     */
    override fun showVideoDetails(model: VideoDetailModel) {
        val command = ShowVideoDetailsCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showVideoDetails(model)
        }
        mViewCommands.afterApply(command)
    }

    override fun setPlayerState(state: ProcessingState) {
        val command = SetPlayerStateCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setPlayerState(state)
        }
        mViewCommands.afterApply(command)
    }

    override fun setEmptyState(state: ProcessingState) {
        val command = SetEmptyStateCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.setEmptyState(state)
        }
        mViewCommands.afterApply(command)
    }


    /**
     * Every command below pairs the method name as its tag with the strategy class that the queue
     * reads when the command is added or removed.
     */
    inner class StartAuthCommand(val startFun: (() -> Unit)?) :
        ViewCommand<VideoDetailView>(
            "startAuth", OneExecutionStateStrategy::class.java
        ) {
        /**
         * The queue calls apply when replaying to a newly attached view; it repeats the original
         * call with the stored argument.
         */
        override fun apply(view: VideoDetailView) {
            view.startAuth(startFun)
        }
    }

    inner class FinishCommand :
        ViewCommand<VideoDetailView>(
            "finish", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: VideoDetailView) {
            view.finish()
        }
    }

    inner class ScrollToTopCommand :
        ViewCommand<VideoDetailView>(
            "scrollToTop", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: VideoDetailView) {
            view.scrollToTop()
        }
    }

    inner class ChangeDeviceOrientationCommand(val value: DeviceOrientation) : ViewCommand<VideoDetailView>(
            "changeDeviceOrientation",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.changeDeviceOrientation(value)
        }
    }

    inner class SetPlayerFullScreenCommand(val isFullScreen: Boolean) : ViewCommand<VideoDetailView>(
            "setPlayerFullScreen",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.setPlayerFullScreen(isFullScreen)
        }
    }

    inner class ShowErrorCommand(val message: String) : ViewCommand<VideoDetailView>(
            "showError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.showError(message)
        }
    }

    /**
     * Because AddToEndSingle replaces by command class, the queue never holds two
     * SetSectionVideosCommand instances at once.
     */
    inner class SetSectionVideosCommand(val params: SectionVideosParams) : ViewCommand<VideoDetailView>(
            "setSectionVideos",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.setSectionVideos(params)
        }
    }

    inner class SetLikesVisibleCommand(val isVisible: Boolean) : ViewCommand<VideoDetailView>(
            "setLikesVisible",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.setLikesVisible(isVisible)
        }
    }

    inner class SetLikesModelCommand(val model: LikesModel) : ViewCommand<VideoDetailView>(
            "setLikesModel",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.setLikesModel(model)
        }
    }

    inner class SetNotifyActionStateCommand(val state: ActionButtonState) : ViewCommand<VideoDetailView>(
            "setNotifyActionState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.setNotifyActionState(state)
        }
    }

    /**
     * model stays nullable here, matching setShareModel.
     */
    inner class SetShareModelCommand(val model: ShareModel?) : ViewCommand<VideoDetailView>(
            "setShareModel",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.setShareModel(model)
        }
    }

    inner class SetDownloadStateCommand(val state: DownloadStateModel) : ViewCommand<VideoDetailView>(
            "setDownloadState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.setDownloadState(state)
        }
    }

    inner class ShowVideoDetailsCommand(val model: VideoDetailModel) : ViewCommand<VideoDetailView>(
            "showVideoDetails",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.showVideoDetails(model)
        }
    }

    inner class SetPlayerStateCommand(val state: ProcessingState) : ViewCommand<VideoDetailView>(
            "setPlayerState",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.setPlayerState(state)
        }
    }

    /**
     * SetPlayerStateCommand and SetEmptyStateCommand are separate classes, so the queue keeps the
     * latest of each independently even though both carry a ProcessingState.
     */
    inner class SetEmptyStateCommand(val state: ProcessingState) : ViewCommand<VideoDetailView>(
        "setEmptyState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(
            view: VideoDetailView
        ) {
            view.setEmptyState(state)
        }
    }
}
