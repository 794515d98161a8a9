/*
 * Buffers and forwards every call a presenter makes on TvDetailView. Each interface method wraps
 * its arguments in a matching command object, hands it to the Moxy command queue (mViewCommands),
 * then calls the same method on every attached view. The command's strategy decides what the queue
 * keeps for views that attach later. AddToEndSingleStrategy keeps only the latest command of that
 * type and replays it on each attach. OneExecutionStateStrategy keeps a command only until it has
 * been applied once. The order beforeApply, deliver, afterApply must hold, because afterApply is
 * the step that lets a one-shot command leave the queue.
 */
package gpm.tnt_premier.featureTvDetail.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import gpm.tnt_premier.objects.tab.TabItem
import gpm.tnt_premier.featurePlayback.models.playback.Quality
import gpm.tnt_premier.featurePlayback.models.uiModel.AvailableAspectRatio
import gpm.tnt_premier.featurePlayback.models.uiModel.QualityViewData
import gpm.tnt_premier.featurePlayback.models.uiModel.VideoAspectRatioViewData
import gpm.tnt_premier.featureTvDetail.models.CurrentProgramInfo
import gpm.tnt_premier.objects.PostModel
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.uikit.presentationlayer.handlers.DeviceOrientation

/**
 * Extending MvpViewState and implementing TvDetailView lets the presenter call this object as if
 * it were the view. mViews and mViewCommands are inherited from MvpViewState.
 */
class `TvDetailView$$State` : MvpViewState<TvDetailView>(), TvDetailView{

    inner class CloseActivityCommand : ViewCommand<TvDetailView>("closeActivity", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            // apply is what the queue calls when it replays a stored command onto a newly attached
            // view. It only forwards the captured arguments.
            view.closeActivity()
        }
    }

    /**
     * The title is held as a val, so a replay sends exactly the value given to showTitle. Under
     * AddToEndSingleStrategy, calling showTitle("A") and then showTitle("B") with no view attached
     * leaves only the "B" command, and an attaching view receives showTitle("B") once.
     */
    inner class ShowTitleCommand(
            val title: String) : ViewCommand<TvDetailView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showTitle(title)
        }
    }

    /**
     * The command keeps a reference to the same list object the presenter passed. A replay
     * therefore shows that list as it is at replay time.
     */
    inner class ShowTvGuideItemsCommand(
        val items: List<PostModel>) : ViewCommand<TvDetailView>("showTvGuideItems", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showTvGuideItems(items)
        }
    }

    /**
     * Days and their title travel in one command, so a replay restores both together and a newer
     * showTvGuideDays call replaces both at once.
     */
    inner class ShowTvGuideDaysCommand(
        val items: List<TabItem>,
        val title: String) : ViewCommand<TvDetailView>("showTvGuideDays", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showTvGuideDays(items, title)
        }
    }

    /**
     * This is a one-shot command: a view that attaches after the position has been delivered does
     * not receive it again. If no view was attached, the command waits in the queue and runs on
     * the next attach.
     */
    inner class SetTvGuideListPositionCommand(
        val position: Int) : ViewCommand<TvDetailView>("setTvGuideListPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.setTvGuideListPosition(position)
        }
    }

    /**
     * currentProgramInfo may be null, since the interface defaults it to null. The null is stored
     * and replayed as is.
     */
    inner class ShowCurrentProgramCommand(
        val state: ProcessingState,
        val currentProgramInfo: CurrentProgramInfo?) : ViewCommand<TvDetailView>("showCurrentProgram", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showCurrentProgram(state, currentProgramInfo)
        }
    }

    /**
     * When a caller omits btnText, the interface default is used. The command stores whatever
     * value actually arrived.
     */
    inner class ShowBtnPlaybackRestrictedCommand(
            val isShow: Boolean,
            val btnText: String) : ViewCommand<TvDetailView>("showBtnPlaybackRestricted", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showBtnPlaybackRestricted(isShow, btnText)
        }
    }

    /**
     * This is the last AddToEndSingleStrategy command. Every command class after it uses
     * OneExecutionStateStrategy, matching the annotations on TvDetailView.
     */
    inner class ShowWatchButtonCommand(
        val isShow: Boolean) : ViewCommand<TvDetailView>("showWatchButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showWatchButton(isShow)
        }
    }

    /**
     * Playback actions are one-shot. They are queued while no view is attached, applied once to
     * the next view that attaches, then removed, so a recreated view is not sent them again.
     */
    inner class StartPlayCommand : ViewCommand<TvDetailView>("startPlay", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.startPlay()
        }
    }

    inner class PausePlayCommand : ViewCommand<TvDetailView>("pausePlay", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.pausePlay()
        }
    }

    /**
     * isPlay is passed through untouched; this object does not interpret it.
     */
    inner class ResumePlayCommand(
            val isPlay: Boolean) : ViewCommand<TvDetailView>("resumePlay", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.resumePlay(isPlay)
        }
    }

    inner class SuspendPlayCommand : ViewCommand<TvDetailView>("suspendPlay", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.suspendPlay()
        }
    }

    /**
     * All four strings stay in the command until it is delivered. Under OneExecutionStateStrategy
     * the command, and the strings with it, leaves the queue after being applied once.
     */
    inner class InitPlayerCommand(
        val playUrl: String,
        val licenceUrl: String,
        val customData: String,
        val cookie: String) : ViewCommand<TvDetailView>("initPlayer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.initPlayer(playUrl, licenceUrl, customData, cookie)
        }
    }

    /**
     * isInitial defaults to false in the interface, so showPlayLoader(true) is stored as (true,
     * false).
     */
    inner class ShowPlayLoaderCommand(
            val isShow: Boolean,
            val isInitial: Boolean) : ViewCommand<TvDetailView>("showPlayLoader", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showPlayLoader(isShow, isInitial)
        }
    }

    inner class SetSystemControlsVisibleCommand(
            val visible: Boolean) : ViewCommand<TvDetailView>("setSystemControlsVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.setSystemControlsVisible(visible)
        }
    }

    inner class ShowLandscapeControlsCommand(
            val isShow: Boolean) : ViewCommand<TvDetailView>("showLandscapeControls", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showLandscapeControls(isShow)
        }
    }

    inner class ShowAvailableQualityCommand(
            val title: String,
            val quality: List<QualityViewData>) : ViewCommand<TvDetailView>("showAvailableQuality", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showAvailableQuality(title, quality)
        }
    }

    /**
     * Quality and its title are sent together. setQualityTitle is a separate command type, so if
     * both are called while detached, both stay queued in call order.
     */
    inner class SetQualityCommand(
        val quality: Quality,
        val qualityTitle: String) : ViewCommand<TvDetailView>("setQuality", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.setQuality(quality, qualityTitle)
        }
    }

    inner class SetQualityTitleCommand(
            val qualityTitle: String) : ViewCommand<TvDetailView>("setQualityTitle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.setQualityTitle(qualityTitle)
        }
    }

    inner class ShowAvailableVideoAspectRatioCommand(
        val title: String,
        val ratio: List<VideoAspectRatioViewData>) : ViewCommand<TvDetailView>("showAvailableVideoAspectRatio", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showAvailableVideoAspectRatio(title, ratio)
        }
    }

    inner class SetVideoAspectRatioCommand(
            val ratio: AvailableAspectRatio) : ViewCommand<TvDetailView>("setVideoAspectRatio", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.setVideoAspectRatio(ratio)
        }
    }

    /**
     * showControls and hideControls are different command types. With no view attached, a show
     * followed by a hide are both queued, and the next view receives them in that order.
     */
    inner class ShowControlsCommand(
        val withAnimation: Boolean) : ViewCommand<TvDetailView>("showControls", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showControls(withAnimation)
        }
    }

    /**
     * Both flags default to true in the interface, so hideControls() is stored as (true, true).
     */
    inner class HideControlsCommand(
        val delayed: Boolean,
        val withAnimation: Boolean) : ViewCommand<TvDetailView>("hideControls", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.hideControls(delayed, withAnimation)
        }
    }

    /**
     * The quality parameter carries PostModel items and is passed to showAvailableChannels
     * unchanged.
     */
    inner class ShowAvailableChannelsCommand(
            val title: String,
            val quality: List<PostModel>) : ViewCommand<TvDetailView>("showAvailableChannels", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showAvailableChannels(title, quality)
        }
    }

    /**
     * reset carries no arguments. Being one-shot, it is not reapplied to a view that attaches
     * after it has been delivered.
     */
    inner class ResetCommand : ViewCommand<TvDetailView>("reset", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.reset()
        }
    }

    inner class ChangeDeviceOrientationCommand(
            val value: DeviceOrientation) : ViewCommand<TvDetailView>("changeDeviceOrientation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.changeDeviceOrientation(value)
        }
    }

    /**
     * This command accepts only the ProcessingState.Error subtype, while setPlayerState takes any
     * ProcessingState. They are separate command types, so both are kept if queued together.
     */
    inner class SetUmaPlayerStateCommand(
            val error: ProcessingState.Error) : ViewCommand<TvDetailView>("setUmaPlayerState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.setUmaPlayerState(error)
        }
    }

    inner class SetPlayerStateCommand(
            val progress: ProcessingState) : ViewCommand<TvDetailView>("setPlayerState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.setPlayerState(progress)
        }
    }

    inner class HideOldPlayerCommand : ViewCommand<TvDetailView>("hideOldPlayer", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.hideOldPlayer()
        }
    }

    /**
     * One-shot commands are not merged. Two toast calls made while no view is attached both stay
     * queued, and the next view receives toast twice, in call order.
     */
    inner class ToastCommand(
            val text: String) : ViewCommand<TvDetailView>("toast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.toast(text)
        }
    }

    inner class ShowSettingsPanelCommand(
            val isShow: Boolean) : ViewCommand<TvDetailView>("showSettingsPanel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showSettingsPanel(isShow)
        }
    }

    /**
     * The flag and the message are delivered together in one call. errorMessage takes the
     * interface default when the caller omits it.
     */
    inner class ShowPlayerErrorCommand(
            val isShow: Boolean,
            val errorMessage: String) : ViewCommand<TvDetailView>("showPlayerError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.showPlayerError(isShow, errorMessage)
        }
    }

    /**
     * authStart carries no arguments and follows the one-shot pattern of the commands above.
     */
    inner class AuthStartCommand : ViewCommand<TvDetailView>("authStart", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TvDetailView) {
            view.authStart()
        }
    }

    override fun closeActivity() {
        val command: CloseActivityCommand = CloseActivityCommand()
        // beforeApply must run first: it lets the strategy place the command in the queue, after
        // removing an earlier one of the same type for AddToEndSingleStrategy. This is what stores
        // the command even when no view is attached.
        mViewCommands.beforeApply(command)
        // With no attached views the method returns before afterApply, so the command stays queued
        // and the library applies it when a view attaches. The null test runs before isEmpty so
        // that isEmpty is never called on a null set.
        if (mViews == null || mViews.isEmpty())
            return
        // Each attached view is called directly with the arguments rather than through
        // command.apply; the view receives the same call either way.
        for (view: TvDetailView in mViews) {
            view.closeActivity()
        }
        // afterApply lets the strategy drop a one-shot command now that it has been delivered. An
        // AddToEndSingleStrategy command remains queued for later attaches.
        mViewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        // The same title value goes into the queue and to the live views, so a live view and a
        // view attaching later see the same value.
        val command: ShowTitleCommand = ShowTitleCommand(title = title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showTitle(title)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTvGuideItems(items: List<PostModel>) {
        val command: ShowTvGuideItemsCommand = ShowTvGuideItemsCommand(items = items)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showTvGuideItems(items)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTvGuideDays(items: List<TabItem>, title: String) {
        val command: ShowTvGuideDaysCommand = ShowTvGuideDaysCommand(items = items, title = title)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showTvGuideDays(items, title)
        }
        mViewCommands.afterApply(command)
    }

    override fun setTvGuideListPosition(position: Int) {
        // For this one-shot command with a view attached, beforeApply queues it, the loop delivers
        // it and afterApply removes it, leaving the queue as it was. With no view attached it
        // waits for the next attach.
        val command: SetTvGuideListPositionCommand = SetTvGuideListPositionCommand(position = position)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.setTvGuideListPosition(position)
        }
        mViewCommands.afterApply(command)
    }

    override fun showCurrentProgram(state: ProcessingState, currentProgramInfo: CurrentProgramInfo?) {
        // state and info are captured together in one command, even when info is null, so a replay
        // never pairs a new state with old info.
        val command: ShowCurrentProgramCommand = ShowCurrentProgramCommand(state = state, currentProgramInfo = currentProgramInfo)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showCurrentProgram(state, currentProgramInfo)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBtnPlaybackRestricted(isShow: Boolean, btnText: String) {
        val command: ShowBtnPlaybackRestrictedCommand = ShowBtnPlaybackRestrictedCommand(isShow = isShow, btnText = btnText)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showBtnPlaybackRestricted(isShow, btnText)
        }
        mViewCommands.afterApply(command)
    }

    override fun showWatchButton(isShow: Boolean) {
        val command: ShowWatchButtonCommand = ShowWatchButtonCommand(isShow = isShow)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showWatchButton(isShow)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * startPlay, pausePlay, resumePlay and suspendPlay are separate command types. A burst of
     * calls made while detached is replayed in full and in order; for example, startPlay followed
     * by pausePlay reaches the view as both calls.
     */
    override fun startPlay() {
        val command: StartPlayCommand = StartPlayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.startPlay()
        }
        mViewCommands.afterApply(command)
    }

    override fun pausePlay() {
        val command: PausePlayCommand = PausePlayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.pausePlay()
        }
        mViewCommands.afterApply(command)
    }

    override fun resumePlay(isPlay: Boolean) {
        val command: ResumePlayCommand = ResumePlayCommand(isPlay = isPlay)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.resumePlay(isPlay)
        }
        mViewCommands.afterApply(command)
    }

    override fun suspendPlay() {
        val command: SuspendPlayCommand = SuspendPlayCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.suspendPlay()
        }
        mViewCommands.afterApply(command)
    }

    override fun initPlayer(playUrl: String, licenceUrl: String, customData: String, cookie: String) {
        // The four strings are passed by name into the command and then unchanged to each view, so
        // queued and live delivery see identical arguments.
        val command: InitPlayerCommand = InitPlayerCommand(
            playUrl = playUrl,
            licenceUrl = licenceUrl,
            customData = customData,
            cookie = cookie)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.initPlayer(playUrl, licenceUrl, customData, cookie)
        }
        mViewCommands.afterApply(command)
    }

    override fun showPlayLoader(isShow: Boolean, isInitial: Boolean) {
        // isInitial arrives here with the interface default already applied by the caller, because
        // an override cannot declare its own default.
        val command: ShowPlayLoaderCommand = ShowPlayLoaderCommand(isShow = isShow, isInitial = isInitial)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showPlayLoader(isShow, isInitial)
        }
        mViewCommands.afterApply(command)
    }

    override fun setSystemControlsVisible(visible: Boolean) {
        val command: SetSystemControlsVisibleCommand = SetSystemControlsVisibleCommand(visible = visible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.setSystemControlsVisible(visible)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLandscapeControls(isShow: Boolean) {
        val command: ShowLandscapeControlsCommand = ShowLandscapeControlsCommand(isShow = isShow)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showLandscapeControls(isShow)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAvailableQuality(title: String, quality: List<QualityViewData>) {
        val command: ShowAvailableQualityCommand = ShowAvailableQualityCommand(title = title, quality = quality)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showAvailableQuality(title, quality)
        }
        mViewCommands.afterApply(command)
    }

    override fun setQuality(quality: Quality, qualityTitle: String) {
        // A queued setQuality is not replaced by a later setQualityTitle. Each is a separate
        // one-shot command applied in call order.
        val command: SetQualityCommand = SetQualityCommand(quality = quality, qualityTitle = qualityTitle)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.setQuality(quality, qualityTitle)
        }
        mViewCommands.afterApply(command)
    }

    override fun setQualityTitle(qualityTitle: String) {
        val command: SetQualityTitleCommand = SetQualityTitleCommand(qualityTitle = qualityTitle)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.setQualityTitle(qualityTitle)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAvailableVideoAspectRatio(title: String,
                                               ratio: List<VideoAspectRatioViewData>) {
        val command: ShowAvailableVideoAspectRatioCommand = ShowAvailableVideoAspectRatioCommand(title = title, ratio = ratio)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showAvailableVideoAspectRatio(title, ratio)
        }
        mViewCommands.afterApply(command)
    }

    override fun setVideoAspectRatio(ratio: AvailableAspectRatio) {
        val command: SetVideoAspectRatioCommand = SetVideoAspectRatioCommand(ratio = ratio)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.setVideoAspectRatio(ratio)
        }
        mViewCommands.afterApply(command)
    }

    override fun showControls(withAnimation: Boolean) {
        // withAnimation is stored as received; the default of true comes from the interface at the
        // call site.
        val command: ShowControlsCommand = ShowControlsCommand(withAnimation = withAnimation)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showControls(withAnimation)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideControls(delayed: Boolean, withAnimation: Boolean) {
        val command: HideControlsCommand = HideControlsCommand(
            delayed = delayed,
            withAnimation = withAnimation
            )
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.hideControls(delayed, withAnimation)
        }
        mViewCommands.afterApply(command)
    }

    override fun showAvailableChannels(title: String, quality: List<PostModel>) {
        val command: ShowAvailableChannelsCommand = ShowAvailableChannelsCommand(title = title, quality = quality)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.showAvailableChannels(title, quality)
        }
        mViewCommands.afterApply(command)
    }

    override fun reset() {
        val command: ResetCommand = ResetCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.reset()
        }
        mViewCommands.afterApply(command)
    }

    override fun changeDeviceOrientation(value: DeviceOrientation) {
        // The orientation value is delivered once. A view attaching after delivery does not
        // receive it from this queue.
        val command: ChangeDeviceOrientationCommand = ChangeDeviceOrientationCommand(value = value)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.changeDeviceOrientation(value)
        }
        mViewCommands.afterApply(command)
    }

    override fun setUmaPlayerState(error: ProcessingState.Error) {
        val command: SetUmaPlayerStateCommand = SetUmaPlayerStateCommand(error = error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.setUmaPlayerState(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun setPlayerState(progress: ProcessingState) {
        // Any ProcessingState, including Error, can pass through here. setUmaPlayerState is a
        // separate path that takes only Error.
        val command: SetPlayerStateCommand = SetPlayerStateCommand(progress = progress)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.setPlayerState(progress)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideOldPlayer() {
        val command: HideOldPlayerCommand = HideOldPlayerCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.hideOldPlayer()
        }
        mViewCommands.afterApply(command)
    }

    override fun toast(text: String) {
        // Every toast call adds its own queued command until it is delivered.
        val command: ToastCommand = ToastCommand(text = text)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view: TvDetailView in mViews) {
            view.toast(text)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSettingsPanel(isShow: Boolean) {
        val command: ShowSettingsPanelCommand = ShowSettingsPanelCommand(isShow = isShow)
        mViewCommands.beforeApply(command)
        // The braces in this and the following methods do not change behaviour. The early return
        // still skips afterApply, so the command stays queued.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: TvDetailView in mViews) {
            view.showSettingsPanel(isShow)
        }
        mViewCommands.afterApply(command)
    }

    override fun showPlayerError(isShow: Boolean, errorMessage: String) {
        val command: ShowPlayerErrorCommand = ShowPlayerErrorCommand(isShow = isShow, errorMessage = errorMessage)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: TvDetailView in mViews) {
            view.showPlayerError(isShow, errorMessage)
        }
        mViewCommands.afterApply(command)
    }

    override fun authStart() {
        // authStart follows the same four steps; when detached it runs on the next attach and is
        // then removed.
        val command: AuthStartCommand = AuthStartCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view: TvDetailView in mViews) {
            view.authStart()
        }
        mViewCommands.afterApply(command)
    }
}
