/*
 * Declares the calls the film detail presenter can make on its screen. Through each method's
 * @StateStrategyType annotation, it also sets how the view-state queue keeps each call for views
 * that attach later. Most methods keep only their newest call, while showError, startPlayTrailer
 * and hideUserRatingSelector run once and are then dropped.
 */
package gpm.tnt_premier.featureFilmDetail.main.presenters

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import gpm.tnt_premier.featureBase.models.share.ShareModel
import gpm.tnt_premier.featureBase.ui.view.ActionButtonState
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo
import gpm.tnt_premier.featureFilmDetail.main.models.ButtonState
import gpm.tnt_premier.featurelikes.models.LikesModel
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.FreemiumViewData

/**
 * FilmDetailView$$State implements this interface, so a method added here also needs a method and
 * a command class there, and the strategy named in that command is the one the queue uses.
 */
interface FilmDetailView: MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setEmptyState(state: ProcessingState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFilmInfo(info: FilmInfo, showSeasons: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIsImageClickable(isPosterClickable: Boolean)

    /**
     * One-shot: each error is shown once per call and is not shown again to a view that attaches
     * later.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFavorite(isFavorite: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setIsFavoriteLoading(isLoading: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showFavorite(isShow: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setUserRatingLoading(isLoading: Boolean)

    /**
     * The rating may be null, and the state class passes it through unchanged.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUserRating(rating: Float?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showRating(rating: Float)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideRating()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideUserRating()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hideDownload()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showDownload()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setDownloadState(state: DownloadStateModel)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLikesModel(model: LikesModel)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setLikesVisible(isVisible: Boolean)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setWatchButtonState(state: ButtonState)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setShareModel(model: ShareModel?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setFreemium(freemium: FreemiumViewData?)
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setNotifyActionState(state: ActionButtonState)
    /**
     * Runs once and is then dropped, so the trailer is not started again when the view is
     * recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun startPlayTrailer()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeLoading(isLoading: Boolean)
    /**
     * It is kept in the queue after it runs, so every view that attaches later receives this call
     * again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun goToSeriesDetails()
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showUserRatingAuth()
    /**
     * The callback may be null and is stored in the queued command together with the call.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun startAuth(startFun: (()-> Unit)?)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideUserRatingSelector()


}
