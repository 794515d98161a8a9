/*
 * Declares the contract a TV detail presenter drives, one method per view action. Each
 * @StateStrategyType tells the Moxy view state how to keep the call for views that attach later.
 * closeActivity, the title, guide items and days, current program and the two button methods use
 * AddToEndSingleStrategy, so their latest value is restored. All other methods use
 * OneExecutionStateStrategy and are delivered once.
 */
package gpm.tnt_premier.featureTvDetail.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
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
 * Every method below carries its own annotation, so this interface-level default applies to none
 * of them. It matters only for a method added without one.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface TvDetailView : MvpView {

    /**
     * This strategy must match the strategy class in the matching command of TvDetailView$$State,
     * which is the one the queue actually uses.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun closeActivity()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showTitle(title: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showTvGuideItems(items: List<PostModel>)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showTvGuideDays(items: List<TabItem>, title: String)

    /**
     * Unlike the guide data around it, this method is one-shot: restoring a view replays the items
     * and days but not the position.
     */
    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun setTvGuideListPosition(position: Int)

    /**
     * currentProgramInfo defaults to null, so callers can report a ProcessingState alone and
     * implementations must accept a null info.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showCurrentProgram(state: ProcessingState, currentProgramInfo: CurrentProgramInfo? = null)

    /**
     * btnText has a default, so a caller that only passes isShow may omit it.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showBtnPlaybackRestricted(isShow: Boolean, btnText: String = "")

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showWatchButton(isShow: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSettingsPanel(isShow: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlayerError(isShow: Boolean, errorMessage: String = "")

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setSystemControlsVisible(visible: Boolean)

    /**
     * isInitial defaults to false when callers pass only isShow.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPlayLoader(isShow: Boolean, isInitial: Boolean = false)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun initPlayer(playUrl: String, licenceUrl: String, customData: String, cookie: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun suspendPlay()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resumePlay(isPlay: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startPlay()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun pausePlay()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun toast(text: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideOldPlayer()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setPlayerState(progress: ProcessingState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setUmaPlayerState(error: ProcessingState.Error)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun changeDeviceOrientation(value: DeviceOrientation)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun authStart()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun reset()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAvailableChannels(title: String, quality: List<PostModel>)

    /**
     * Both flags default to true, so hideControls() passes true for both.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideControls(delayed: Boolean = true, withAnimation: Boolean = true)

    /**
     * withAnimation defaults to true, matching hideControls.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showControls(withAnimation: Boolean = true)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setVideoAspectRatio(ratio: AvailableAspectRatio)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAvailableVideoAspectRatio(title: String, ratio: List<VideoAspectRatioViewData>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setQualityTitle(qualityTitle: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setQuality(quality: Quality, qualityTitle: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAvailableQuality(title: String, quality: List<QualityViewData>)

    @StateStrategyType(value = OneExecutionStateStrategy::class)
    fun showLandscapeControls(isShow: Boolean)
}
