/*
 * Supplies an ISeriesController in which every overridden operation has an empty body, so calls
 * like initialize, setError or onSeasonChanged leave the store's state unchanged.
 */
package one.premier.video.presentationlayer.series

import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsViewModel
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.FilmVideo

import one.premier.base.flux.Dispatcher

// Controller whose operations do nothing; its store is not registered with the dispatcher
class SeriesControllerStub : ISeriesController {
    /**
     * Nothing in this class dispatches, so this store keeps whatever state it was created with.
     */
    override val store: SeriesStore = SeriesStore()
    override val dispatcher: Dispatcher = Dispatcher()

    override fun initialize(film: Film, season: Int?, preselectedVideoId: String?) {
    }

    override fun onSeriesRetry() {
    }

    override fun retryHistory() {
    }

    override fun onRetrySuccess() {
    }

    /**
     * newState is ignored here, so no history is applied.
     */
    override fun loadHistory(newState: SeriesState) {
    }

    override fun setPending(galleryItem: SeasonsViewModel.SeasonsGalleryItem) {
    }

    override fun setSuccess(galleryItem: SeasonsViewModel.SeasonsGalleryItem) {
    }

    override fun setError(galleryItem: SeasonsViewModel.SeasonsGalleryItem, error: Throwable?) {
    }

    override fun preselectVideo(filmVideo: FilmVideo?) {
    }

    override fun onSeasonChanged(item: SeasonsViewModel.SeasonsGalleryItem) {
    }
}
