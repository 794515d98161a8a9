/*
 * Connects a fragment's seasons gallery widget to SeasonsViewModel, showing the season list and
 * the episodes of the selected season. The init block wires the season adapter, a retry action and
 * LiveData observers. load and the flag setters pass data on to the view model. A season click
 * goes to the view model through onItemClicked, and showSelectedSeries puts a cached series
 * adapter, fed from playersLiveData, into the gallery. handleLoadState then switches between
 * pending, data and error views and scrolls to the last viewed episode. Because init touches the
 * lazily found gallery and viewLifecycleOwner, the handler must be built only after the fragment's
 * view exists.
 */
package gpm.tnt_premier.features.video.presentationlayer.handlers

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import gpm.tnt_premier.features.video.R
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.presentationlayer.adapters.SeasonAdapter
import gpm.tnt_premier.features.video.presentationlayer.adapters.SeriesAdapter
import gpm.tnt_premier.features.video.presentationlayer.models.ContentViewModelFlux
import gpm.tnt_premier.features.video.presentationlayer.models.SeasonsViewModel
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.history.SeasonsEntity
import gpm.tnt_premier.uikit.presentationlayer.widgets.ErrorHandler
import gpm.tnt_premier.uikit.presentationlayer.widgets.LayoutSeasonsGallery
import kotlinx.coroutines.launch
import one.premier.imageloader.IImageLoaderProvider
import one.premier.imageloader.ImageLoader
import one.premier.imageloader.SimpleImageLoaderProvider

open class SeasonsHandler(
    protected val fragment: Fragment,
    protected val errorHandler: ErrorHandler,
    private val contentViewModel: ContentViewModelFlux,
): ISeasonsHandler, SeasonAdapter.IListener, SeriesAdapter.IListener, IImageLoaderProvider by SimpleImageLoaderProvider {

    override var film: Film? = null

    /**
     * requireView throws if the fragment has no view yet, so the first access must come after the
     * view is created.
     */
    protected val seasonsGallery: LayoutSeasonsGallery by lazy {
        fragment.requireView().findViewById(R.id.seasons_gallery)
    }
    protected val seasonsAdapter: SeasonAdapter by lazy {
        createSeasonsAdapter()
    }
    /**
     * Holds one series adapter per season item. An entry is dropped on refreshHistory and on any
     * load error, so the next showSelectedSeries builds a fresh adapter for that season.
     */
    private val seriesAdapters = mutableMapOf<SeasonsViewModel.SeasonsGalleryItem, SeriesAdapter>()

    protected val seasonsViewModel by fragment.viewModels<SeasonsViewModel>()

    /**
     * Each setter keeps the view model's copy of the flag in step with this property.
     */
    override var hasTrailers: Boolean = true
        set(value) {
            field = value
            seasonsViewModel.hasTrailers = value
        }
    override var hasExclusive: Boolean = true
        set(value) {
            field = value
            seasonsViewModel.hasExclusive = value
        }
    override var isVisible: Boolean
        get() = seasonsGallery.visibility == View.VISIBLE
        set(value) {
            seasonsGallery.visibility = if (value) View.VISIBLE else View.GONE
        }
    override var cardPaddingHoriz: Int
        get() = seasonsGallery.cardPaddingHoriz
        set(@IdRes value) { seasonsGallery.cardPaddingHoriz = value }
    override var tittlePaddingHoriz: Int
        get() = seasonsGallery.tittlePaddingHoriz
        set(@IdRes value) { seasonsGallery.tittlePaddingHoriz = value }

    protected open fun createSeasonsAdapter(): SeasonAdapter {
        return SeasonAdapter()
    }

    protected open fun createSeriesAdapter(): SeriesAdapter {
        return SeriesAdapter(this@SeasonsHandler)
    }

    override var onItemClickListener: ((video: VideoEntity) -> Unit) = { }
    override var onNavigateToDownloads: () -> Unit = { }

    init {
        seasonsGallery.setSeasonsAdapter(seasonsAdapter)
        seasonsGallery.setErrorHandler(errorHandler) {
            seasonsViewModel.retrySeasons()
        }
        seasonsAdapter.setListener(this@SeasonsHandler)

        // Both observers are tied to viewLifecycleOwner, so they stop when the fragment view is
        // destroyed.
        seasonsViewModel.seasons().observe(fragment.viewLifecycleOwner) { seasons ->
            seasonsAdapter.updateSource(seasons)
        }
        seasonsViewModel.videos().observe(fragment.viewLifecycleOwner) { videos ->
            if (seriesAdapters.keys.any { !videos.contains(it) }) {
                seasonsViewModel.showDefaultSeason()
            }
        }
    }

    override fun load(filmId: String?, filmType: String?, seasons: SeasonsEntity?) {
        // A null id does nothing, so the view model keeps whatever it loaded before.
        filmId ?: return

        seasonsViewModel.load(filmId, filmType, seasons)
    }

    /**
     * Обновляет данные отображаемых серий принудительно
     *
     */
    override fun notifyVideoDataSetChanged() {
        seasonsGallery.notifyVideoDataSetChanged()
    }

    // region IListener
    override fun hasSubscription(): Boolean {
        return contentViewModel.hasSubscription
    }
    override fun onItemClicked(item: SeasonsViewModel.SeasonsGalleryItem?) {
        // Detaches the previous season's adapter from playersLiveData, so it gets no data for the
        // new selection until showSelectedSeries attaches an observer again.
        seasonsViewModel.playersLiveData.removeObservers(fragment.viewLifecycleOwner)
        seasonsViewModel.itemSelected(item)
    }
    // endregion

    // region IListener
    override fun onVideoClicked(videoEntity: VideoEntity) {
        onItemClickListener(videoEntity)
    }

    override fun refreshHistory() {
        val selected = seasonsViewModel.selectedItem

        if (selected != null) {
            // Removing the cached adapter makes the next show create and register a new one before
            // the view model reloads history.
            seriesAdapters -= selected
            seasonsViewModel.refreshHistory()
        }
    }
    // endregion

    protected open fun videosErrorHandlerCallback(action: ErrorHandler.Action) {
        // The "downloads" action tag opens downloads. Any other action retries by showing the
        // selected series again.
        if (action.tag == "downloads") {
            onNavigateToDownloads()
        } else {
            showSelectedSeries()
        }
    }

    internal fun showSelectedSeries() {
        val item = seasonsViewModel.selectedItem

        if (item != null) {
            // One adapter is cached per season item. Its load-state listener is attached only when
            // it is first created, so a reused adapter is not registered twice; the LiveData
            // observer is attached to the shown adapter each time.
            val seriesAddapter = seriesAdapters.getOrPut(item) {
                createSeriesAdapter().also { added ->
                    added.addLoadStateListener { statuses ->
                        handleLoadState(added, statuses)
                    }
                }
            }
            // Removing and then re-adding the observer means that only the adapter now shown
            // receives paging data.
            seasonsViewModel.playersLiveData.removeObservers(fragment.viewLifecycleOwner)
            seasonsViewModel.playersLiveData.observe(fragment.viewLifecycleOwner) {
                // submitData suspends, so it runs in the fragment's lifecycleScope and not inside
                // the observer callback.
                fragment.lifecycleScope.launch {
                    seriesAddapter.submitData(it)
                }
            }
            seasonsGallery.setVideoErrorHandler(errorHandler, ::videosErrorHandlerCallback)
            seriesAddapter.setOnItemClickListener(onItemClickListener)
            seasonsGallery.setSeriesAdapter(seriesAddapter)
            seasonsGallery.showVideoData()
            // lastViewedSeries is parsed with toInt(), and findEpisodePosition in the current
            // adapter turns it into a scroll position.
            seasonsViewModel.lastViewedSeries?.let { discriminator ->
                seasonsGallery.scrollToVideo(seriesAddapter.findEpisodePosition(discriminator.toInt()))
            }
        }
    }

    protected open fun handleLoadState(adapter: SeriesAdapter, state: CombinedLoadStates) {
        // A refresh in progress shows the pending view and marks the adapter. The first load state
        // after that which is not loading shows the data and clears the mark. Through
        // historyIsSet, the scroll to the last viewed episode happens only once, even when later
        // refreshes end.
        if (state.refresh is LoadState.Loading) {
            seasonsGallery.pendingVideo()
            adapter.initIsPending = true
        } else {
            if (adapter.initIsPending) {
                seasonsGallery.showVideoData()
                adapter.initIsPending = false
                if (!seasonsViewModel.historyIsSet) {
                    seasonsViewModel.historyIsSet = true
                    seasonsViewModel.lastViewedSeries?.let { discriminator ->
                        seasonsGallery.scrollToVideo(adapter.findEpisodePosition(discriminator.toInt()))
                    }
                }
            }
        }
        // Checks prepend, then append, then refresh, and reports only the first error it finds.
        val error = (state.prepend as? LoadState.Error)
            ?: (state.append as? LoadState.Error)
            ?: (state.refresh as? LoadState.Error)
        if(error != null) {
            val selected = seasonsViewModel.selectedItem
            if(selected != null) {
                // This removes the cache entry of the currently selected item, which may be
                // another season than the adapter that failed if the selection has changed.
                seriesAdapters.remove(selected)
            }
            seasonsGallery.showVideoError(error.error)
        }
    }
}
