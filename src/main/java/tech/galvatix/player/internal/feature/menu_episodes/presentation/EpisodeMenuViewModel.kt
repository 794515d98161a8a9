/*
 * Drives an episode-picker menu for the player by reading show, season and episode data from
 * injected use cases and publishing the results as EpisodeMenuUiState values through one LiveData.
 * A full load builds the current episode, works out which twelve-episode page holds it and how
 * neighbouring pages should be fetched, then emits EpisodesLoaded. Later page requests emit
 * NewPageEpisodesLoaded instead. updateMenuIfNeeded keeps a snapshot of show id, season and show
 * name, and a change of show or season re-arms the full load that loadAnotherEpisodesInfo checks.
 * States from an external listener can also be forwarded into the same LiveData.
 */
package tech.galvatix.player.internal.feature.menu_episodes.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tech.galvatix.player.internal.core.api.domain.usecase.GetUmaContentIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetCurrentEpisodeNumberUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetCurrentSeasonNumberUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeDescriptionUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeNameUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodePackshotUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodeShowNameUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesContentTypeUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesCountUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesSeasonsCountUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetEpisodesUseCase.PageLoadType
import tech.galvatix.player.internal.feature.menu_episodes.domain.usecase.GetShowIdUseCase
import tech.galvatix.player.internal.feature.menu_episodes.presentation.model.Episode

class EpisodeMenuViewModel(
    private val getUmaContentIdUseCase: GetUmaContentIdUseCase,
    private val getShowIdUseCase: GetShowIdUseCase,
    private val getShowNameUseCase: GetEpisodeShowNameUseCase,
    private val getNameUseCase: GetEpisodeNameUseCase,
    private val getCurrentSeasonNumberUseCase: GetCurrentSeasonNumberUseCase,
    private val getCurrentEpisodeNumberUseCase: GetCurrentEpisodeNumberUseCase,
    private val getEpisodesContentTypeUseCase: GetEpisodesContentTypeUseCase,
    private val getEpisodeDescriptionUseCase: GetEpisodeDescriptionUseCase,
    private val getEpisodePackshotUseCase: GetEpisodePackshotUseCase,
    private val getEpisodesCountUseCase: GetEpisodesCountUseCase,
    private val getEpisodesUseCase: GetEpisodesUseCase,
    private val getEpisodesSeasonsCountUseCase: GetEpisodesSeasonsCountUseCase,
) : ViewModel() {

    companion object {
        @Deprecated("Зависит от дизайн-системы и может меняться по итогам ux-анализа и а/б тестов")
        const val EPISODES_PER_PAGE = 12
    }

    /**
     * Single output stream fed by init, both load paths, loadTitle, updateMenuIfNeeded and any
     * forwarded listener states; it is declared above init so it exists when init posts to it.
     */
    private val uiState = MutableLiveData<EpisodeMenuUiState>()
    /**
     * These page flags are only reset here, in updateMenuIfNeeded; loadAnotherEpisodesInfo reads
     * them to decide whether a directional request counts as loading more.
     */
    var hasPreviousPage = false
    var hasNextPage = false
    private var currentSeasonNumber: Int? = null
    private var currentShowId: Int? = null
    private var currentShowName: String? = null
    private var captionsClicked = false
    /**
     * Starts true so the first loadAnotherEpisodesInfo call does a full load; cleared by that call
     * and set again when show or season changes.
     */
    private var menuLoadNeeded = true
    /**
     * Kept with the observer so the forever-subscription can later be removed from the same
     * LiveData.
     */
    private var eventLiveData: LiveData<*>? = null
    private var eventObserver: Observer<EpisodeMenuUiState>? = null

    fun getUiState(): LiveData<EpisodeMenuUiState> = uiState

    private fun removeEventObserver() {
        eventObserver?.let { eventLiveData?.removeObserver(it) }
        eventLiveData = null
        eventObserver = null
    }

    /**
     * observeForever is not tied to a lifecycle, so without this removal the forwarding observer
     * would keep writing into this cleared view model.
     */
    override fun onCleared() {
        removeEventObserver()
        super.onCleared()
    }

    init {
        // postValue works from any thread, so construction does not depend on the calling thread.
        uiState.postValue(EpisodeMenuUiState.NotShowEpisodeMenu)
    }

    fun loadAnotherEpisodesInfo(episodeNumber: Int? = null, pageLoadType: PageLoadType? = null, showSkeletons: (() -> Unit)? = null) {
        // Counts as load-more only when the requested direction still has a page; ONLY_NEXT_PAGE
        // with hasNextPage false is treated like a plain call.
        val isLoadMore = (hasNextPage && pageLoadType == PageLoadType.ONLY_NEXT_PAGE) ||
                (hasPreviousPage && pageLoadType == PageLoadType.ONLY_PREVIOUS_PAGE)
        // With no pending full load and no load-more, the call does nothing and skeletons are not
        // shown.
        if (!menuLoadNeeded && !isLoadMore) return
        showSkeletons?.invoke()
        // Cleared before the coroutine starts, so a second call made while loading does not start
        // another full load.
        menuLoadNeeded = false
        viewModelScope.launch {
            // Missing values fall back to an empty string or 0, so episode and season number 0
            // stand for unknown.
            val currentEpisode = Episode(
                id = getUmaContentIdUseCase.invoke().getOrNull() ?: "",
                name = getNameUseCase.invoke().getOrNull() ?: "",
                description = getEpisodeDescriptionUseCase.invoke().getOrNull() ?: "",
                packshotUrl = getEpisodePackshotUseCase.invoke().getOrNull() ?: "",
                episodeNumber = getCurrentEpisodeNumberUseCase.invoke().getOrNull() ?: 0,
                seasonNumber = getCurrentSeasonNumberUseCase.invoke().getOrNull() ?: 0,
                contentType = getEpisodesContentTypeUseCase.invoke().getOrNull()
            )
            // A full load also loads the seasons data; a load-more only fetches the new page.
            getAnotherEpisodes(currentEpisode, episodeNumber, pageLoadType, !isLoadMore)
        }

    }

    private suspend fun getAnotherEpisodes(
        episode: Episode,
        currentEpisodeNumber: Int?,
        pageLoad: PageLoadType?,
        shouldLoadSeasons: Boolean
    ) {
        // An explicit episode number only moves the page; the position-in-page choice below still
        // uses the playing episode.
        val currentEpisodeNum = currentEpisodeNumber ?: episode.episodeNumber
        // Pages are 1-based: episode 12 gives page 1, episode 13 gives page 2, and ONLY_NEXT_PAGE
        // then asks for page 3; episode 0 gives page 0.
        var page = ceil(currentEpisodeNum.toDouble() / EPISODES_PER_PAGE).toInt()
        when (pageLoad) {
            PageLoadType.ONLY_NEXT_PAGE -> page++
            PageLoadType.ONLY_PREVIOUS_PAGE -> page--
            else -> {}
        }
        val pageLoadType = pageLoad ?: run {
            // Example: episode 13 gives position 1, so the previous page is added; 17 gives 5 and
            // loads only the current page; 23 gives 11 and 24 gives 0, and both add the next page.
            val episodePositionInPage = episode.episodeNumber % EPISODES_PER_PAGE
            when {
                //заполнен верх
                episodePositionInPage in 1..2 -> PageLoadType.CURRENT_AND_PREVIOUS_PAGE
                //заполнена середина
                episodePositionInPage in 3..<EPISODES_PER_PAGE - 1 -> PageLoadType.ONLY_CURRENT_PAGE
                //заполнен низ
                else -> PageLoadType.CURRENT_AND_NEXT_PAGE
            }
        }
        val seasonsCount = getEpisodesSeasonsCountUseCase.invoke().getOrNull()
        // The page number and the derived load type are passed together with the season and
        // episode of the playing episode.
        val anotherEpisodes = getEpisodesUseCase.invoke(
            seasonNumber = episode.seasonNumber,
            episodeNumber = episode.episodeNumber,
            page = page,
            pageLoadType = pageLoadType,
            callback = AnotherEpisodesCallback(this)
        ).getOrNull()
        if (shouldLoadSeasons) {
            val currentEpisodeId = episode.id ?: ""
            val currentSeasonId = episode.seasonNumber
            val episodesCount = getEpisodesCountUseCase.invoke().getOrNull()
            val contentType = getEpisodesContentTypeUseCase.invoke().getOrNull()
            val resultList = createAnotherEpisodesListWithoutSeasons(episode, anotherEpisodes)
            // The seasons count is stored in episodesCount and the per-season episode count in
            // episodesInSeason.
            uiState.value = EpisodeMenuUiState.EpisodesLoaded(
                currentEpisodeId = currentEpisodeId,
                currentSeasonId = currentSeasonId,
                episodesCount = seasonsCount,
                episodesInSeason = episodesCount,
                contentType = contentType,
                seasonAndEpisodes = resultList
            )
        } else {
            // Page results carry their load type and are built with no current episode.
            uiState.postValue(EpisodeMenuUiState.NewPageEpisodesLoaded(pageLoadType,
                createAnotherEpisodesListWithoutSeasons(null, anotherEpisodes)
            ))
        }

    }

    fun loadTitle() {
        viewModelScope.launch {
            val showName = getShowNameUseCase.invoke().getOrNull() ?: ""
            // Missing show name becomes an empty string and missing content type becomes 2.
            val contentType = getEpisodesContentTypeUseCase.invoke().getOrNull() ?: 2
            uiState.value = EpisodeMenuUiState.EpisodeShow(name = showName, contentType = contentType)
        }
    }

    fun onCaptionsClicked() {
        captionsClicked = true
    }

    fun setEventListener(eventListener: EpisodeMenuEventListener) {
        // Drops any previous subscription first, so at most one listener forwards states; a
        // listener without a LiveData leaves none.
        removeEventObserver()
        val liveData = eventListener.uiState ?: return
        val observer = Observer<EpisodeMenuUiState> {
            uiState.value = it
        }
        liveData.observeForever(observer)
        eventLiveData = liveData
        eventObserver = observer
    }

    /**
     * Returns the Job so callers can wait for the snapshot update to finish.
     */
    fun updateMenuIfNeeded(): Job = viewModelScope.launch {
        val newShowId = getShowIdUseCase.invoke().getOrNull()
        val newSeasonNumber = getCurrentSeasonNumberUseCase.invoke().getOrNull()
        val newShowName = getShowNameUseCase.invoke().getOrNull()
        if (currentShowId != newShowId || currentSeasonNumber != newSeasonNumber) {
            menuLoadNeeded = true
            hasPreviousPage = false
            hasNextPage = false
            // On the first change after creation the previous show id is null, so no loading state
            // is emitted.
            if (currentShowId != null) {
                uiState.value = EpisodeMenuUiState.EpisodesLoading
            }
        } else if (currentShowName != null && currentShowName != newShowName) {
            loadTitle()
        }
        // One-shot flag set by onCaptionsClicked; it makes the view re-mark the current episode
        // once.
        if (captionsClicked){
            captionsClicked = false
            uiState.value = EpisodeMenuUiState.UpdateCurrentEpisode(getUmaContentIdUseCase.invoke().getOrNull())
        }
        // Stored last so that the comparisons above use the values from the previous call.
        currentShowId = newShowId
        currentSeasonNumber = newSeasonNumber
        currentShowName = newShowName
    }

    class Factory @Inject constructor(
        private val getUmaContentIdUseCase: GetUmaContentIdUseCase,
        private val getShowIdUseCase: GetShowIdUseCase,
        private val getShowNameUseCase: GetEpisodeShowNameUseCase,
        private val getNameUseCase: GetEpisodeNameUseCase,
        private val getCurrentSeasonNumberUseCase: GetCurrentSeasonNumberUseCase,
        private val getCurrentEpisodeNumberUseCase: GetCurrentEpisodeNumberUseCase,
        private val getEpisodesContentTypeUseCase: GetEpisodesContentTypeUseCase,
        private val getEpisodeDescriptionUseCase: GetEpisodeDescriptionUseCase,
        private val getEpisodePackshotUseCase: GetEpisodePackshotUseCase,
        private val getEpisodesCountUseCase: GetEpisodesCountUseCase,
        private val getEpisodesUseCase: GetEpisodesUseCase,
        private val getEpisodesSeasonsCountUseCase: GetEpisodesSeasonsCountUseCase
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and always builds this view model with the injected use cases,
         * casting it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return EpisodeMenuViewModel(
                getUmaContentIdUseCase,
                getShowIdUseCase,
                getShowNameUseCase,
                getNameUseCase,
                getCurrentSeasonNumberUseCase,
                getCurrentEpisodeNumberUseCase,
                getEpisodesContentTypeUseCase,
                getEpisodeDescriptionUseCase,
                getEpisodePackshotUseCase,
                getEpisodesCountUseCase,
                getEpisodesUseCase,
                getEpisodesSeasonsCountUseCase
            ) as T
        }
    }

}
