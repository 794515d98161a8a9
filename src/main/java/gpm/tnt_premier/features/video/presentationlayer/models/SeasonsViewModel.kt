/*
 * Backs a seasons gallery. load turns a SeasonsEntity into gallery items (an optional title,
 * season or series entries, then movie, exclusive and trailer entries), picks a starting selection
 * and publishes the list through seasons(). Each selection clears lastViewedSeries and, for
 * authorized users, loads view history for that item, sending Pending, Success or Fail to
 * videos(). getPlayersLiveData builds or reuses a Pager for the selected item, handing the data
 * source the season number, video types, history and a start page taken from lastViewedSeries.
 * load must run before any other member that reads filmId or filmType, because both are lateinit.
 */
package gpm.tnt_premier.features.video.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.Pending
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.businesslayer.managers.VideoManager
import gpm.tnt_premier.features.video.businesslayer.objects.VideoEntity
import gpm.tnt_premier.features.video.presentationlayer.adapters.VideosDataSource
import gpm.tnt_premier.objects.FilmSeason
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.history.SeasonsEntity
import gpm.tnt_premier.objects.history.VideoViewHistory
import one.premier.base.injector.Injector

class SeasonsViewModel: ViewModel() {

    companion object {
        /**
         * Used both as the paging page size and to turn an episode number into a start page.
         */
        const val VIDEO_PAGE_SIZE = 100

        const val PREFETCH_DISTANCE = 20

        val TRAILERS_VIDEO_TYPES = listOf(FilmVideo.Type.TRAILER)
        /**
         * Used for every selection that is neither trailers nor exclusive, including series, movie
         * and title entries.
         */
        val SEASON_VIDEO_TYPES = listOf(FilmVideo.Type.EPISODE, FilmVideo.Type.ANNOUNCE)
        val EXCLUSIVE_VIDEO_TYPES = listOf(FilmVideo.Type.EXCLUSIVE)
    }

    protected val videoManager by lazy { Injector.inject(null, VideoManager::class.java) }

    val accountManager by lazy { Injector.inject(null, AccountManager::class.java) }
    private val seasonsLiveData = MutableLiveData<States<List<SeasonsGalleryItem>>>()
    private val videosLiveData = MutableLiveData<States<Unit>>()

    private lateinit var filmId: String
    private lateinit var filmType: String
    private var seasonsEntity: SeasonsEntity? = null

    /**
     * Gallery subclasses other than TitleItem use identity equality, so lookups only hit the exact
     * instances created by load.
     */
    private val seasonsViewHistory = mutableMapOf<SeasonsGalleryItem, Map<String, VideoViewHistory>>()
    /**
     * Reselecting an item reuses its pager. refreshHistory removes the entry so that the next
     * pager is rebuilt with fresh history.
     */
    private val pagersByItem = mutableMapOf<SeasonsGalleryItem, Pager<Int, VideoEntity>>()

    var lastViewedSeries: Int? = null
    var lastSelectedSeries: Int? = null
    var showLastEpisodeNum: Int? = null
    /**
     * While true, the start page is forced to 1.
     */
    var historyIsSet = false

    var hasTrailers = true
    var hasExclusive = true

    /**
     * The old item is cleared before the new one is set, so reassigning the same item leaves it
     * selected. Both items get isChanged set, which lets them be redrawn.
     */
    var selectedItem: SeasonsGalleryItem? = null
        set(value) {
            field?.isSelected = false
            value?.isSelected = true
            field = value
        }

    private val isShowFilm get() = filmType == "show"

    /**
     * Pending is posted before the selection is checked, so a null selection ends in Fail(null).
     */
    private fun loadSeasonsHistory() {
        videosLiveData.postValue(Pending())

        // Exclusive history is queried with the exclusive type id and a null season, because only
        // SeasonItem yields a number.
        val videoType = if (selectedItem is SeasonsGalleryItem.ExclusiveItem) FilmVideo.Type.EXCLUSIVE.id else null
        val selectedSeason = selectedSeasonNumber()

        val key = selectedItem ?: run {
            videosLiveData.postValue(Fail(null))
            return
        }

        videoManager.loadSeasonHistory(filmId, selectedSeason, videoType) { history, error ->
            if (history != null) {
                val videosHistory = mutableMapOf<String, VideoViewHistory>()
                // Takes the episode of the first history entry, or null when the history is empty.
                lastViewedSeries = history.firstOrNull()?.video?.episode
                history.filterNotNull().forEach {
                    // Keyed by video id so the data source can match history to each video.
                    videosHistory[it.video?.id!!] = it
                }
                seasonsViewHistory[key] = videosHistory
                // When a show has no watched episode, videos are fetched with "series_d" instead,
                // and completion is left to FilmVideosCallback.
                if (lastViewedSeries == null && isShowFilm){
                    videoManager.getFilmVideos(filmId, selectedSeasonNumber(), "series_d", FilmVideosCallback(this))
                } else {
                    videosLiveData.postValue(Success(Unit))
                }
            } else videosLiveData.postValue(Fail(error))
        }
    }

    /**
     * SeriesItem also holds a season but still yields null here.
     */
    private fun selectedSeasonNumber(): Int? {
        return when (val item = selectedItem) {
            is SeasonsGalleryItem.SeasonItem -> item.season.number
            else -> null
        }
    }

    /**
     * Posting the same list again makes observers redraw it with the updated isSelected flags.
     */
    fun itemSelected(item: SeasonsGalleryItem?) {
        selectSeasonItem(item)
        seasonsLiveData.postValue(seasonsLiveData.value)
    }

    /**
     * The arguments are stored even on an early return, so retrySeasons uses the latest ones. Once
     * the state is Success, the list and selection are kept. A null seasonsEntity leaves the state
     * at Pending.
     */
    fun load(filmId: String, filmType: String?, seasonsEntity: SeasonsEntity?) {
        this.seasonsEntity = seasonsEntity
        this.filmId = filmId
        this.filmType = filmType ?: "series"
        if (seasonsLiveData.value is Success<*>) return
        seasonsLiveData.postValue(Pending())
        seasonsEntity ?: return
        val items: MutableList<SeasonsGalleryItem> = mutableListOf()
        // serialfilm and concert become SeriesItem entries. Every other type becomes SeasonItem.
        val seasons = (if(filmType == "serialfilm" || filmType == "concert") seasonsEntity.seasons.map(SeasonsGalleryItem::SeriesItem) else seasonsEntity.seasons.map(SeasonsGalleryItem::SeasonItem)).toMutableList()

        // The title header only appears for types such as "series" or "show".
        if(filmType != "serialfilm" && filmType != "concert" && filmType != "movie")
            items.add(0, SeasonsGalleryItem.TitleItem)
        items.addAll(seasons)

        if (filmType.equals("movie")) items.add(SeasonsGalleryItem.MovieItem())
        // Set hasExclusive and hasTrailers to false before load to leave these entries out.
        if (hasExclusive == true) items.add(SeasonsGalleryItem.ExclusiveItem())
        if (hasTrailers == true) items.add(SeasonsGalleryItem.TrailersItem())

        // Fallback order: preselected season, last viewed season, first/last season, first non-title item
        if (selectedItem == null) {
            // selectedSeason is an index into items, title included. With a title at 0, index 1 is
            // the first season. lastViewSeason 3 is instead matched by season number. Shows
            // default to their last season, other types to their first.
            selectedItem =
                seasonsEntity.selectedSeason?.let(items::getOrNull)?.takeIf { it is SeasonsGalleryItem.SeasonItem || it is  SeasonsGalleryItem.ExclusiveItem }
                    ?: seasonsEntity.lastViewSeason?.let { _ -> items.find { it is SeasonsGalleryItem.SeasonItem && it.season.number == seasonsEntity.lastViewSeason  } }
                    ?: ( if (isShowFilm) items.filterIsInstance<SeasonsGalleryItem.SeasonItem>().lastOrNull() else items.filterIsInstance<SeasonsGalleryItem.SeasonItem>().firstOrNull() )
                            ?: items.find { it !is SeasonsGalleryItem.TitleItem }
        }
        // Runs even when a selection already existed, so history is loaded for it.
        itemSelected(selectedItem)

        seasonsLiveData.postValue(Success(items))
    }

    /**
     * Only season items reload history, and only when authorized. Unauthorized users get no new
     * videos state.
     */
    fun refreshHistory() {
        val item = selectedItem
        if (item != null && item is SeasonsGalleryItem.SeasonItem) {
            if (videoManager.isAuthorized()) {
                historyIsSet = false
                lastViewedSeries = null
                pagersByItem.remove(item)
                loadSeasonsHistory()
            }
        } else {
            videosLiveData.postValue(Success(Unit))
        }
    }

    fun retrySeasons() {
        load(filmId, filmType, seasonsEntity)
    }

    /**
     * Unauthorized shows fetch their videos directly. Every other case reports Success without
     * loading history.
     */
    fun selectSeasonItem(item: SeasonsGalleryItem?) {
        selectedItem = item
        lastViewedSeries = null

        if (videoManager.isAuthorized()) {
            if (item is SeasonsGalleryItem.SeasonItem || item is SeasonsGalleryItem.ExclusiveItem) {
                loadSeasonsHistory()
            } else {
                videosLiveData.postValue(Success(Unit))
            }
        } else {
            if (isShowFilm){
                videoManager.getFilmVideos(filmId, selectedSeasonNumber(), "series_d", FilmVideosCallback(this))
            } else {
                videosLiveData.postValue(Success(Unit))
            }
        }
    }

    /**
     * The factory lambda reads selectedItem each time the source is recreated, not when the pager
     * is built.
     */
    fun getPlayersLiveData(): LiveData<PagingData<VideoEntity>> {
        val pager = selectedItem?.let(pagersByItem::get)
            ?: Pager(
                config = PagingConfig(pageSize = VIDEO_PAGE_SIZE, prefetchDistance = 20, enablePlaceholders = false),
                pagingSourceFactory = {
                    VideosDataSource(
                        filmId,
                        filmType,
                        selectedSeasonNumber(),
                        selectedItem.let { if (it is SeasonsGalleryItem.TrailersItem) TRAILERS_VIDEO_TYPES else if (it is SeasonsGalleryItem.ExclusiveItem) EXCLUSIVE_VIDEO_TYPES else SEASON_VIDEO_TYPES },
                        selectedItem?.let { seasonsViewHistory.get(it) },
                        // start page derived from the last viewed episode
                        if (selectedItem is SeasonsGalleryItem.TrailersItem || historyIsSet) 1 else (lastViewedSeries?.div(VIDEO_PAGE_SIZE)
                            ?.let { if (lastViewedSeries!! % VIDEO_PAGE_SIZE == 0) it else it + 1 }
                            ?.takeIf { it != 0 }
                            ?: 1),
                        VIDEO_PAGE_SIZE
                    )
                }
            ).let {
                // A pager is only cached when an item is selected.
                selectedItem?.let { item ->
                    pagersByItem[item] = it
                }
                it
            }
        // cachedIn keeps loaded pages for the life of viewModelScope. Every call returns a new
        // LiveData.
        return pager.flow.cachedIn(viewModelScope).asLiveData().distinctUntilChanged()
    }

    /**
     * isChanged records whether the last isSelected assignment changed its value.
     */
    sealed class SeasonsGalleryItem(isSelected: Boolean = false) {
        var isChanged = false
        var isSelected: Boolean = isSelected
            set(value) {
                isChanged = value != field
                field = value
            }

        /**
         * Being a single object, TitleItem shares its selection flags across all uses.
         */
        object TitleItem : SeasonsGalleryItem()
        class SeasonItem(val season: FilmSeason) : SeasonsGalleryItem()
        class SeriesItem(val season: FilmSeason) : SeasonsGalleryItem()
        class MovieItem : SeasonsGalleryItem()
        class TrailersItem : SeasonsGalleryItem()
        class ExclusiveItem : SeasonsGalleryItem()
    }

    fun seasons(): LiveData<States<List<SeasonsGalleryItem>>> = seasonsLiveData
    fun videos(): LiveData<States<Unit>> = videosLiveData
}
