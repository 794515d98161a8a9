/*
 * Drives a search screen: a query becomes a paged film list in one state flow, while a second
 * state flow tells the view to show progress, a message, an error or nothing. Services come lazily
 * from the Toothpick app scope, and display texts are mapped once from config. On each input
 * change the view calls preUpdateProcessingState, then searchByQuery to start paging, then
 * submitQuery or submitProcessingError once the load outcome is known. Both
 * preUpdateProcessingState and searchByQuery ignore a query equal to the last one searched.
 */
package gpm.tnt_premier.handheld.presentationlayer.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.featureSearch.mapper.SearchMapper
import gpm.tnt_premier.featureSearch.model.DisplayText
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.handheld.presentationlayer.adapters.SearchDataSource
import gpm.tnt_premier.handheld.presentationlayer.uievents.ProcessingEvent
import gpm.tnt_premier.objects.Film

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import toothpick.Toothpick

class SearchViewModel : ViewModel() {

    private val diScope = Toothpick.openScope("app scope")
    private val configInteractor by lazy { diScope.getInstance(ConfigInteractor::class.java) }
    private val mapper by lazy { diScope.getInstance(SearchMapper::class.java) }
    private val accountManager: AccountManager by lazy { diScope.getInstance(AccountManager::class.java) }

    val displayText: DisplayText by lazy {
        mapper.mapDisplayText(configInteractor.config)
    }

    /**
     * Built once from the display text and never updated here; the read-only type keeps callers
     * from changing it.
     */
    val hintState: StateFlow<String> = MutableStateFlow(displayText.hint)
    /**
     * Set only by searchByQuery. It starts empty, so an empty first query is ignored by both
     * methods that check it.
     */
    private var currentQuery = ""

    private val processingViewState = MutableStateFlow<ProcessingEvent>(ProcessingEvent.Hide)

    private val filmsState = MutableStateFlow<PagingData<Film>>(PagingData.empty())
    fun filmsState(): StateFlow<PagingData<Film>> {
        return filmsState.asStateFlow()
    }

    fun hasSubscription(): Boolean = accountManager.hasSubscription()

    fun preUpdateProcessingState(query: String) {
        if (query == this.currentQuery) return
        if (query.isEmpty()) {
            filmsState.value = PagingData.empty()
            processingViewState.value = ProcessingEvent.Message(displayText.prompt)
        } else if (processingViewState.value !is ProcessingEvent.Pending) {
            processingViewState.value = ProcessingEvent.Pending
        }
    }

    fun processingViewState(): StateFlow<ProcessingEvent> {
        return processingViewState.asStateFlow()
    }

    fun searchByQuery(query: String): Job = viewModelScope.launch {
        if (query == currentQuery) return@launch

        currentQuery = query

        // Each query gets its own Pager and data source. cachedIn keeps loaded pages in
        // viewModelScope, so a new collector gets them without reloading.
        val pager = Pager(
            PagingConfig(
                pageSize = PAGE_SIZE,
                prefetchDistance = PREFETCH_DISTANCE,
                enablePlaceholders = false
            ),
            pagingSourceFactory = { SearchDataSource(query) }
        ).flow.cachedIn(viewModelScope)
        // Suspends for as long as the paged flow runs, pushing each new PagingData into
        // filmsState. A later search does not stop it; only the returned Job or the end of
        // viewModelScope does.
        pager.collectLatest {
            filmsState.value = it
        }
    }

    fun submitProcessingError(error: Throwable) {
        processingViewState.value = ProcessingEvent.Error(error)
    }

    fun submitQuery(query: String, hasData: Boolean) {
        // With hasData false a message is shown: the prompt for a blank query, the empty-results
        // text otherwise. With true the state is hidden.
        processingViewState.value = if (!hasData) {
            if (query.isBlank()) {
                ProcessingEvent.Message(displayText.prompt)
            } else {
                ProcessingEvent.Message(displayText.empty)
            }
        } else {
            ProcessingEvent.Hide
        }
    }

    companion object {
        /**
         * Pages hold 12 films, and the next page is fetched once the list is within 6 items of its
         * end.
         */
        const val PAGE_SIZE = 12
        const val PREFETCH_DISTANCE = 6
        const val SEARCH_DELAY = 600L
    }
}
