/*
 * Extends the shared seasons handler for the handheld screen. It sends analytics on season,
 * episode and download taps, and may show a review prompt when a download becomes ready. It also
 * binds each visible series row to its download task. When a row attaches, a coroutine collects
 * that video's task, hands it to the row's download view and observes its state. Detaching cancels
 * the coroutine and drops those observers. All coroutines and observers are tied to the fragment's
 * view lifecycle, so the handler must be built after the fragment's view exists.
 */
package gpm.tnt_premier.handheld.presentationlayer.handlers

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import gpm.tnt_premier.R
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.AbstractDownloadTask
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadError
import gpm.tnt_premier.features.downloads.businesslayer.objects.models.DownloadTaskStates
import gpm.tnt_premier.features.review.businesslayer.AbstractReviewRouter
import gpm.tnt_premier.features.review.businesslayer.triggers.Triggers
import gpm.tnt_premier.features.review.presentationlayer.IReviewListener
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.presentationlayer.adapters.SeriesAdapter
import gpm.tnt_premier.features.video.presentationlayer.handlers.SeasonsHandler
import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsViewModel
import gpm.tnt_premier.handheld.businesslayer.analytics.events.CardDownloadSeries
import gpm.tnt_premier.handheld.businesslayer.analytics.events.CardEpisodeTap
import gpm.tnt_premier.handheld.businesslayer.analytics.events.CardSeasonTap
import gpm.tnt_premier.handheld.presentationlayer.adapters.MobileSeriesAdapter
import gpm.tnt_premier.handheld.presentationlayer.adapters.holders.MobileSeriesHolder
import gpm.tnt_premier.handheld.presentationlayer.models.LegacyDownloadViewModel
import gpm.tnt_premier.handheld.presentationlayer.models.ReviewViewModel
import gpm.tnt_premier.player.InternetChecker
import gpm.tnt_premier.player.connectivity.ConnectivityStates
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MobileSeasonsHandler(
    fragment: Fragment,
    errorHandler: ErrorHandler,
    private val downloadListener: DownloadButtonHandler.IListener,
    private val downloadViewModel: LegacyDownloadViewModel,
    private val reviewViewModel: ReviewViewModel,
    private val reviewRouter: AbstractReviewRouter,
    contentViewModel: ContentViewModelFlux
) : SeasonsHandler(fragment, errorHandler, contentViewModel), MobileSeriesAdapter.IListener {

    /**
     * Holds one collecting coroutine per video entity. Keys compare by VideoEntity equality, so
     * re-attaching the same item replaces the earlier job instead of adding a second one.
     */
    private val downloadTaskJobs = mutableMapOf<VideoEntity, Job>()

    /**
     * Although lazy, this is first read in init, so it is created during construction;
     * requireContext throws if the fragment is not attached.
     */
    private val internetChecker: InternetChecker by lazy { InternetChecker(fragment.requireContext()) }

    init {
        // When the connection comes back, restart tasks that failed for lack of network before any progress
        internetChecker.state().observe(fragment.viewLifecycleOwner) { state ->
            if (state is ConnectivityStates.Active) {
                // A task matches only if its current state is a NoNetworkError at exactly 0F
                // percent. An error at 35% is left alone. A null task or any other state fails the
                // safe cast, and null compared with 0F gives false.
                downloadViewModel.findTasks { task ->
                    val videoUnavailable = (task?.state()?.value as? DownloadError.NoNetworkError)?.percent == 0F
                    videoUnavailable
                }.forEach { it.initialize() }
            }
        }
    }

    override fun onDownloadClicked(videoEntity: VideoEntity, downloadTask: AbstractDownloadTask) {
        // The event is sent only when a tap can start a download from the Available state; taps in
        // any other state send nothing.
        if (downloadTask.state().value is DownloadTaskStates.Available) {
            CardDownloadSeries(videoEntity.filmVideo.id, film?.id).send()
        }
    }

    override fun onItemClicked(item: SeasonsViewModel.SeasonsGalleryItem?) {
        super.onItemClicked(item)
        if (item is SeasonsViewModel.SeasonsGalleryItem.SeasonItem) {
            // Changing season discards the download tasks the view model holds for the previous
            // season's rows. The season number is sent as text, and the trailers tab uses the
            // localized trailers string as its label.
            downloadViewModel.clearTasks()
            CardSeasonTap(item.season.number.toString(), film?.id).send()
        } else if (item is SeasonsViewModel.SeasonsGalleryItem.TrailersItem) {
            val trailers = fragment.resources.getString(R.string.trailers)
            CardSeasonTap(trailers, film?.id).send()
        }
    }

    override fun onReadyForDownload(downloadTask: AbstractDownloadTask) {
        // The review gate decides whether to prompt. Both outcomes start the cooldown, but only a
        // successful show records the rating-open event.
        if (reviewViewModel.hitReview(Triggers.DOWNLOAD)) {
            reviewRouter.show(object : IReviewListener {
                override fun onSuccess() {
                    reviewViewModel.coolDown()
                    reviewViewModel.sendRatingOpenEvent(Triggers.DOWNLOAD)
                }

                override fun onFail(error: Throwable?) {
                    reviewViewModel.coolDown()
                }
            })
        }
    }

    override fun onVideoClicked(videoEntity: VideoEntity) {
        super.onVideoClicked(videoEntity)
        CardEpisodeTap(videoEntity.filmVideo.id, film?.id).send()
    }

    override fun onVideoViewAttachedToWindow(holder: MobileSeriesHolder) {
        val item = holder.item() ?: return
        val itemVideo = item.filmVideo

        // Rows bind only when allowDownload is exactly true (null counts as not allowed), the
        // video has an id and a film is loaded.
        if (itemVideo.allowDownload == true && itemVideo.id != null && film != null) {
            downloadTaskJobs[item]?.cancel()
            downloadTaskJobs[item] = fragment.viewLifecycleOwner.lifecycleScope.launch {
                downloadViewModel.task(film!!, itemVideo).collect { downloadTask ->
                    holder.download.attachTask(downloadTask)
                    // Each emitted task adds an observer owned by the view lifecycle. These are
                    // removed on detach or when the view lifecycle is destroyed.
                    downloadTask.state().observe(fragment.viewLifecycleOwner) {
                        holder.download.updateState(it)
                    }
                }
            }
        }
    }

    override fun onVideoViewDetachedFromWindow(holder: MobileSeriesHolder) {
        holder.item()?.let { item ->
            downloadTaskJobs[item]?.let {
                it.cancel()
                downloadTaskJobs.remove(item)
            }
            // The task is looked up again by video id. removeObservers with this owner clears
            // every observer that owner registered on the task's state, not just this row's.
            item.filmVideo.id
                ?.let { downloadViewModel.findTask(it)?.state()?.removeObservers(fragment.viewLifecycleOwner) }
        }
    }

    /**
     * Passing this handler as the adapter listener routes row clicks and attach/detach callbacks
     * to the overrides above.
     */
    override fun createSeriesAdapter(): SeriesAdapter = MobileSeriesAdapter(this, downloadListener)

}
