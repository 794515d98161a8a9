/*
 * Queues and forwards every call made on the film detail screen's view contract, so that calls
 * made while no screen is attached are not lost. Each method wraps its arguments in an inner
 * command object and hands it to the inherited mViewCommands queue through beforeApply. It then
 * calls the same method on each attached view and finally calls afterApply. The strategy class
 * passed by each command decides what the queue keeps: AddToEndSingleStrategy keeps only the
 * newest command of that kind, while OneExecutionStateStrategy drops the command once it has run.
 * When a view attaches, the base class replays the queue to it in order.
 */
package gpm.tnt_premier.featureFilmDetail.main.presenters

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

import gpm.tnt_premier.featureBase.models.share.ShareModel
import gpm.tnt_premier.featureBase.ui.view.ActionButtonState
import gpm.tnt_premier.featureDownloads.umaDownloader.model.DownloadStateModel
import gpm.tnt_premier.featureFilmDetail.base.models.FilmInfo
import gpm.tnt_premier.featureFilmDetail.main.models.ButtonState
import gpm.tnt_premier.featurelikes.models.LikesModel
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.FreemiumViewData

/**
 * Implements FilmDetailView itself, so a presenter can call it as if it were the view; mViews and
 * mViewCommands come from MvpViewState and are shared by every method here.
 */
class `FilmDetailView$$State`: MvpViewState<FilmDetailView>(),
    FilmDetailView {
    /**
     * Shows the pattern that every method below repeats; the methods differ only in the command
     * class and its arguments.
     */
    override fun setEmptyState(state: ProcessingState) {
        val command = SetEmptyStateCommand(state)
        // The command is queued before the null and empty check, so a call made while no view is
        // attached is still kept and replayed on attach.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so even a one-shot command stays queued until a view
        // exists to run it.
        if (mViews == null || mViews.isEmpty())
            return
        // Every attached view gets the same call with the same arguments, in the set's iteration
        // order.
        for (view in mViews) {
            view.setEmptyState(state)
        }
        // Lets the strategy clean up after the views have run the command; for add-to-end-single
        // commands it leaves the queue as it is.
        mViewCommands.afterApply(command)
    }

    /**
     * Both arguments travel in one command, so replay restores the info and the seasons flag
     * together, and a second call replaces the pair as a whole.
     */
    override fun showFilmInfo(info: FilmInfo, showSeasons: Boolean) {
        val command = ShowFilmInfoCommand(info, showSeasons)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return

        for (view in mViews) {
            view.showFilmInfo(info, showSeasons)
        }
        mViewCommands.afterApply(command)
    }

    override fun setIsImageClickable(isPosterClickable: Boolean) {
        val command = SetIsImageClickableCommand(isPosterClickable)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setIsImageClickable(isPosterClickable)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses the one-shot strategy: two errors raised while no view is attached are both queued, and
     * each is shown once when a view attaches and then removed.
     */
    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.showError(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Repeated calls collapse: setFavorite(true) then setFavorite(false) before any view attaches
     * leaves only SetFavoriteCommand(false), so the attached view sees just false.
     */
    override fun setFavorite(isFavorite: Boolean) {
        val command = SetFavoriteCommand(isFavorite)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setFavorite(isFavorite)
        }
        mViewCommands.afterApply(command)
    }

    override fun showFavorite(isShow: Boolean) {
        val command = ShowFavoriteCommand(isShow)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.showFavorite(isShow)
        }
        mViewCommands.afterApply(command)
    }

    override fun setIsFavoriteLoading(isLoading: Boolean) {
        val command = SetIsFavoriteLoadingCommand(isLoading)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setIsFavoriteLoading(isLoading)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showRating and hideRating are separate command classes, so neither removes the other. After
     * showRating(4.5), hideRating(), showRating(3.0), the queue holds hideRating and then
     * showRating(3.0), so replay ends with the rating shown at 3.0.
     */
    override fun showRating(rating: Float) {
        val command = ShowRatingCommand(rating)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.showRating(rating)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideRating() {
        val command = HideRatingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.hideRating()
        }
        mViewCommands.afterApply(command)
    }

    override fun setUserRatingLoading(isLoading: Boolean) {
        val command = SetUserRatingLoadingCommand(isLoading)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setUserRatingLoading(isLoading)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null rating is stored and forwarded unchanged; what null means is left to the view.
     */
    override fun showUserRating(rating: Float?) {
        val command = ShowUserRatingCommand(rating)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.showUserRating(rating)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideUserRating() {
        val command = HideUserRatingCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.hideUserRating()
        }
        mViewCommands.afterApply(command)
    }

    override fun showUserRatingAuth() {
        val command = ShowUserRatingAuthCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.showUserRatingAuth()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Like the rating pair, showDownload and hideDownload are kept side by side in the queue, and
     * whichever was called last is replayed last.
     */
    override fun showDownload() {
        val command = ShowDownloadCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.showDownload()
        }
        mViewCommands.afterApply(command)
    }

    override fun hideDownload() {
        val command = HideDownloadCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.hideDownload()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the newest DownloadStateModel is kept, so several updates made while detached collapse
     * to the last one on replay.
     */
    override fun setDownloadState(state: DownloadStateModel) {
        val command = SetDownloadStateCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setDownloadState(state)
        }
        mViewCommands.afterApply(command)
    }

    override fun setLikesModel(model: LikesModel) {
        val command = SetLikesModelCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setLikesModel(model)
        }
        mViewCommands.afterApply(command)
    }

    override fun setLikesVisible(isVisible: Boolean) {
        val command = SetLikesVisibleCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setLikesVisible(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    override fun setWatchButtonState(state: ButtonState) {
        val command = SetWatchButtonStateCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setWatchButtonState(state)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A null share model is queued like any other value and replaces an earlier non-null one.
     */
    override fun setShareModel(model: ShareModel?) {
        val command = SetShareModelCommand(model)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setShareModel(model)
        }
        mViewCommands.afterApply(command)
    }

    override fun setFreemium(freemium: FreemiumViewData?) {
        val command = SetFreemiumCommand(freemium)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setFreemium(freemium)
        }
        mViewCommands.afterApply(command)
    }

    override fun setNotifyActionState(state: ActionButtonState) {
        val command = SetNotifyActionStateCommand(state)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.setNotifyActionState(state)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Runs once and is then dropped, so a view that attaches later does not start the trailer
     * again.
     */
    override fun startPlayTrailer() {
        val command = StartPlayTrailerCommand()
        mViewCommands.beforeApply(command)
        // With no view attached, the command is left in the queue and runs on the first view to
        // attach; the strategy removes it after that.
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.startPlayTrailer()
        }
        mViewCommands.afterApply(command)

    }

    override fun changeLoading(isLoading: Boolean) {
        val command = ChangeLoadingCommand(isLoading)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.changeLoading(isLoading)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses the add-to-end-single strategy, so the command stays queued after it runs and a view
     * that attaches later is sent goToSeriesDetails again during replay.
     */
    override fun goToSeriesDetails() {
        val command = GoToSeriesDetailsCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.goToSeriesDetails()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The single-line guard behaves the same as in the other methods, and the one-shot strategy
     * removes the command once afterApply runs.
     */
    override fun hideUserRatingSelector() {
        val command = HideUserRatingSelectorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hideUserRatingSelector()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The nullable callback is held inside the queued command, so it stays reachable while that
     * command is queued and is handed again to each view that attaches.
     */
    override fun startAuth(startFun: (() -> Unit)?) {
        val command = StartAuthCommand(startFun)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty())
            return
        for (view in mViews) {
            view.startAuth(startFun)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each inner command pairs a tag string, named after the view method, with the strategy class
     * the queue applies to it; apply replays the stored arguments on one view.
     */
    inner class StartAuthCommand(
        val startFun: (() -> Unit)?
    ) : ViewCommand<FilmDetailView>("startAuth", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.startAuth(startFun)
        }
    }

    inner class ChangeLoadingCommand(
        val isLoading: Boolean
    ) : ViewCommand<FilmDetailView>("changeLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.changeLoading(isLoading)
        }
    }

    /**
     * It has no arguments, so replay needs only the class; its one-shot strategy matches the
     * annotation on the interface method.
     */
    inner class StartPlayTrailerCommand : ViewCommand<FilmDetailView>(
        "startPlayTrailer", OneExecutionStateStrategy::class.java
    ){
        override fun apply(view: FilmDetailView) {
            view.startPlayTrailer()
        }
    }

    inner class SetNotifyActionStateCommand(
        val state: ActionButtonState
    ) : ViewCommand<FilmDetailView>("setNotifyActionState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setNotifyActionState(state)
        }
    }

    inner class SetFreemiumCommand(
        val freemium: FreemiumViewData?
    ) : ViewCommand<FilmDetailView>("setFreemium", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setFreemium(freemium)
        }
    }

    inner class SetShareModelCommand(
        val model: ShareModel?
    ) : ViewCommand<FilmDetailView>("setShareModel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setShareModel(model)
        }
    }

    /**
     * The expression body returns the Unit from hideUserRatingSelector, which fits the apply
     * signature.
     */
    inner class HideUserRatingSelectorCommand :
        ViewCommand<FilmDetailView>("hideUserRatingSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilmDetailView) = view.hideUserRatingSelector()
    }

    inner class GoToSeriesDetailsCommand :
    ViewCommand<FilmDetailView>("goToSeriesDetails", AddToEndSingleStrategy::class.java){
        override fun apply(view: FilmDetailView) = view.goToSeriesDetails()
    }

    inner class SetWatchButtonStateCommand(
        val state: ButtonState
    ) : ViewCommand<FilmDetailView>("setWatchButtonState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setWatchButtonState(state)
        }
    }

    inner class SetLikesVisibleCommand(
        val isVisible: Boolean
    ) : ViewCommand<FilmDetailView>("setLikesVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setLikesVisible(isVisible)
        }
    }

    inner class SetLikesModelCommand(
        val model: LikesModel
    ) : ViewCommand<FilmDetailView>("setLikesModel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setLikesModel(model)
        }
    }

    inner class SetDownloadStateCommand(
        val state: DownloadStateModel
    ) : ViewCommand<FilmDetailView>("setDownloadState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setDownloadState(state)
        }
    }

    inner class HideDownloadCommand : ViewCommand<FilmDetailView>("hideDownload", AddToEndSingleStrategy::class.java){
        override fun apply(view: FilmDetailView) {
            view.hideDownload()
        }
    }

    inner class ShowDownloadCommand : ViewCommand<FilmDetailView>("showDownload", AddToEndSingleStrategy::class.java){
        override fun apply(view: FilmDetailView) {
            view.showDownload()
        }
    }

    inner class ShowUserRatingAuthCommand :
        ViewCommand<FilmDetailView>("showUserRatingAuth", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.showUserRatingAuth()
        }
    }

    inner class HideUserRatingCommand :
        ViewCommand<FilmDetailView>("hideUserRating", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.hideUserRating()
        }
    }

    inner class SetUserRatingLoadingCommand(
        val isLoading: Boolean
    ) : ViewCommand<FilmDetailView>("setUserRatingLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setUserRatingLoading(isLoading)
        }
    }

    inner class ShowUserRatingCommand(
        val rating: Float?
    ) : ViewCommand<FilmDetailView>("showUserRating", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.showUserRating(rating)
        }
    }

    inner class HideRatingCommand :
        ViewCommand<FilmDetailView>("hideRating", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.hideRating()
        }
    }

    inner class ShowRatingCommand(
        val rating: Float
    ) : ViewCommand<FilmDetailView>("showRating", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.showRating(rating)
        }
    }

    inner class SetIsFavoriteLoadingCommand(
        val isLoading: Boolean
    ) : ViewCommand<FilmDetailView>("setIsFavoriteLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setIsFavoriteLoading(isLoading)
        }
    }

    inner class ShowFavoriteCommand(
        val isShow: Boolean
    ) : ViewCommand<FilmDetailView>("showFavorite", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.showFavorite(isShow)
        }
    }

    inner class SetFavoriteCommand(
        val isFavorite: Boolean
    ) : ViewCommand<FilmDetailView>("setFavorite", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setFavorite(isFavorite)
        }
    }

    /**
     * The queue follows the strategy named here rather than the annotation on FilmDetailView, so
     * the two must stay in step for showError to stay one-shot.
     */
    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<FilmDetailView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.showError(message)
        }
    }

    inner class SetIsImageClickableCommand(
        val isPosterClickable: Boolean
    ) : ViewCommand<FilmDetailView>("setIsImageClickable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setIsImageClickable(isPosterClickable)
        }
    }

    /**
     * Keeps both showFilmInfo arguments as fields, so apply can repeat the exact call on a view
     * that attaches later.
     */
    inner class ShowFilmInfoCommand(
        val info: FilmInfo,
        val showSeasons: Boolean
    ) : ViewCommand<FilmDetailView>("showFilmInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.showFilmInfo(info, showSeasons)
        }
    }

    /**
     * The tag and strategy match the setEmptyState annotation in FilmDetailView.
     */
    inner class SetEmptyStateCommand(
        val state: ProcessingState
    ) : ViewCommand<FilmDetailView>("setEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilmDetailView) {
            view.setEmptyState(state)
        }
    }
}
