/*
 * Declares the calls a presenter makes on its detail view through Moxy, each tagged with a replay
 * strategy. Methods without their own annotation inherit the one-shot strategy set on the
 * interface, used here for actions such as finish, scrollToTop or showError. Methods marked
 * AddToEndSingle keep only their latest call for replay to a view that attaches later. The
 * view-state class in the same package implements this interface, queues each call and forwards it
 * to the attached views.
 */
package gpm.tnt_premier.featureVideoDetail.main.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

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
 * This is the default for every method below that has no annotation of its own: a call is queued
 * until a view receives it once, then dropped.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface VideoDetailView : MvpView {
    fun startAuth(startFun: (() -> Unit)?)
    fun finish()
    fun scrollToTop()
    fun changeDeviceOrientation(value: DeviceOrientation)
    fun setPlayerFullScreen(isFullScreen: Boolean)
    fun showError(message: String)

    /**
     * Only the latest call of each method marked this way is kept, so a reattached view gets the
     * current value rather than the history of calls.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setSectionVideos(params: SectionVideosParams)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLikesVisible(isVisible: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLikesModel(model: LikesModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNotifyActionState(state: ActionButtonState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setShareModel(model: ShareModel?)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDownloadState(state: DownloadStateModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showVideoDetails(model: VideoDetailModel)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setPlayerState(state: ProcessingState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmptyState(state: ProcessingState)

}
