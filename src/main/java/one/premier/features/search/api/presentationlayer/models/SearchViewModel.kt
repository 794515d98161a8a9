/*
 * Drives the search screen by turning user events into one screen-state flow that moves between
 * initial, typing, history, paged results and error. Setup waits for the app config to load and
 * maps its display text. It then loads history when the query is blank, or otherwise starts a
 * search. A submitted non-empty query is sent to analytics, saved and searched. Each new search
 * cancels the previous paging job, so only the latest query feeds the state, while clearing
 * history reports its outcome on a separate flow.
 */
package one.premier.features.search.api.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import gpm.premier.component.presnetationlayer.Fail
import gpm.premier.component.presnetationlayer.States
import gpm.premier.component.presnetationlayer.Success
import gpm.tnt_premier.feature.analytics.events.search.SearchSuccessSubmitEvent
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.account.objects.AppConfigFail
import gpm.tnt_premier.features.account.objects.AppConfigLoaded
import gpm.tnt_premier.objects.Film
import gpm.tnt_premier.objects.search.DisplayText

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import one.premier.base.injector.Injector
import one.premier.features.search.api.businesslayer.SearchManager
import one.premier.features.search.api.businesslayer.objects.SearchHistory
import one.premier.features.search.api.presentationlayer.mappers.SearchMapper

class SearchViewModel : ViewModel() {

    companion object {
        const val PAGE_SIZE = 12
        /**
         * With a page size of 12 this is 6, so the next page is requested once six loaded items
         * remain ahead of the user.
         */
        const val PREFETCH_DISTANCE = PAGE_SIZE / 2
        const val SEARCH_DELAY = 600L
    }

    sealed interface State {
        data object Init : State
        data object Typing : State
        data class History(val list: List<SearchHistory>) : State
        data class Search(val data: PagingData<Film>) : State
        data class Error(val error: Throwable?) : State
    }

    private val mapper: SearchMapper by lazy { Injector.inject(null, SearchMapper::class.java) }
    private val accountManager: AccountManager by lazy { Injector.inject(null, AccountManager::class.java) }
    private val searchManager: SearchManager by lazy { Injector.inject(null, SearchManager::class.java) }

    var displayText: DisplayText? = null

    /**
     * Starts as Success so no failure is shown before any clear has been attempted.
     */
    private val clearHistoryFlow = MutableStateFlow<States<Unit>>(Success(Unit))

    val clearHistoryState = clearHistoryFlow.asStateFlow()

    private val screenStateFlow = MutableStateFlow<State>(State.Init)
    val screenState = screenStateFlow.asStateFlow()
    /**
     * Remembers the history size from the last setUpEvent load, so clearing the query in
     * searchEvent reloads history at the same size; it stays 0 until such a load happens.
     */
    private var limit = 0
    private var searchJob: Job? = null

    /**
     * Refreshes displayText on every loaded config for the whole life of the view model,
     * independently of setUpEvent.
     */
    init {
        accountManager.appConfig()
            .onEach {
                if (it is AppConfigLoaded) {
                    displayText = mapper.mapDisplayText(it.result)
                }
            }.launchIn(viewModelScope)
    }

    fun searchEvent(query: String, isFromHistory: Boolean) {

        if (query.isNotEmpty()) {
            // Tells analytics whether the query came from a history entry or was typed.
            val pos = if (isFromHistory) "istoriya_poiska" else "poisk"
            SearchSuccessSubmitEvent(
                searchContext = pos,
                searchQuery = query,
            ).send()
            // The save result is ignored, and the search starts without waiting for it.
            searchManager.saveSearch(query) { _, _ -> }
            launchSearch(query)
        } else {
            // The old search is cancelled first so its pager cannot overwrite Init with stale
            // results. Init must be set before the next call, because history only loads from
            // Init; for example a blank query while results are shown goes Search to Init to
            // History.
            searchJob?.cancel()
            screenStateFlow.value = State.Init
            searchOrLoadHistory(limit, query)
        }

    }

    fun typingEvent() {
        screenStateFlow.value = State.Typing
    }

    /**
     * Read from the subscription store on every access, not cached.
     */
    val hasSubscription: Boolean
        get() = accountManager.subscriptionStore().hasOnePremierSubscription()

    private fun searchOrLoadHistory(limit: Int, query: String?) {
        when (query.isNullOrBlank()) {
            true -> {
                // Loading history only from Init keeps a later config emission from replacing
                // shown results or typing with history.
                if (screenStateFlow.value is State.Init) {
                    this.limit = limit
                    searchManager.getSearchHistory(limit = limit) { history, error ->
                        if (history != null) {
                            screenStateFlow.value = State.History(list = history)
                        } else {
                            screenStateFlow.value = State.Error(error)
                        }
                    }
                }
            }

            else -> launchSearch(query)
        }
    }

    /** The search for [query] replaces the one running before it. */
    private fun launchSearch(query: String) {
        // Cancelling the earlier job ends its collectLatest, so an older query's pages cannot
        // replace the newer query's results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            Pager(
                config = PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = PREFETCH_DISTANCE),
                pagingSourceFactory = { searchManager.searchPagingSource(query) },
            ).flow
                .cachedIn(viewModelScope)
                .collectLatest { screenStateFlow.value = State.Search(it) }
        }
    }

    fun setUpEvent(query: String?, limit: Int) {
        // Each loaded config refreshes the display text and then picks history or search. A config
        // failure shows Error, and any other config state leaves the screen unchanged.
        accountManager.appConfig()
            .onEach {
                when (it) {
                    is AppConfigLoaded -> {
                        displayText = mapper.mapDisplayText(it.result)
                        searchOrLoadHistory(limit, query)
                    }

                    is AppConfigFail -> {
                        screenStateFlow.value = State.Error(it.error)
                    }

                    else -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * A null query is saved as an empty string.
     */
    fun saveSearchEvent(query: String? = null) {
        searchManager.saveSearch(
            query.orEmpty()
        ) { _, _ -> }
    }

    /**
     * Clears all search results in history
     */
    fun clearHistoryEvent() {
        // A non-null list counts as success. The screen then shows an empty history whatever the
        // list holds.
        searchManager.clearSearchHistory { list, error ->
            if (list != null) {
                clearHistoryFlow.value = Success(Unit)
                screenStateFlow.value = State.History(list = emptyList())
            } else {
                clearHistoryFlow.value = Fail(error)
            }
        }
    }
}
