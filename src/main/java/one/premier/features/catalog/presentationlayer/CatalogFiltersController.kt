package one.premier.features.catalog.presentationlayer

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import one.premier.base.flux.AbstractStore
import one.premier.base.flux.Dispatcher
import one.premier.base.flux.IAction
import one.premier.base.flux.IController
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.features.catalog.businesslayer.CatalogManager
import one.premier.features.catalog.businesslayer.CatalogQuery
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import one.premier.features.catalog.businesslayer.query.Filter
import one.premier.features.catalog.businesslayer.query.Option
import org.koin.java.KoinJavaComponent

/**
 * The filters and sorting of the catalog results and their query. The filters come from the
 * servers for the query ([CatalogFiltersLoader]); the controller handles its store's events
 * ([CatalogFiltersEventHandler]) while [scope] lives.
 */
class CatalogFiltersController(
    val scope: CoroutineScope,
) : IController<CatalogFiltersState> {

    override val store: CatalogFiltersStore = CatalogFiltersStore()

    override val dispatcher: Dispatcher = Dispatcher().apply { add(store) }

    val catalogManager: CatalogManager by KoinJavaComponent.inject(CatalogManager::class.java)

    val businessMetricsFeature: BusinessMetricsFeature by KoinJavaComponent.inject(BusinessMetricsFeature::class.java)

    /**
     * True while the filters are loaded; set on the main thread.
     */
    var isBlocked: Boolean = false

    init {
        scope.launch { event().collectLatest { CatalogFiltersEventHandler(this@CatalogFiltersController).handle(it) } }
    }

    /**
     * Loads the filters for the current query.
     */
    fun updateFilters(updateOnly: Boolean = false) {
        scope.launch { CatalogFiltersLoader(this@CatalogFiltersController, currentValue.query, !updateOnly).load() }
    }

    fun setCardGroup(id: String) {
        dispatcher.handle(CatalogFiltersAction.SetCardGroup(id))
    }

    /**
     * The query of a link or a content card: its content [type], [year], [genres] and [countries].
     */
    fun setDeepLinkQuery(type: String, year: Set<String>, genres: Set<String>, countries: Set<String>) {
        dispatcher.handle(CatalogFiltersAction.SetDeepLinkQuery(type, year, genres, countries))
    }

    fun setInitialQuery(query: CatalogQuery) {
        dispatcher.handle(CatalogFiltersAction.SetInitialQuery(query))
    }

    fun updateState(state: CatalogFiltersState) {
        store.updateState(state)
    }

    /**
     * Chooses or drops [option] of [filter]; a filter of one choice closes once chosen.
     */
    fun toggleFilterOption(filter: Filter, option: Option) {
        dispatcher.handle(CatalogFiltersAction.ToggleFilterOption(filter, option))
        if (option.isMultiSelect != true) dispatcher.handle(CatalogFiltersAction.CollapseFilter)
    }

    fun toggleSorting(option: Option) {
        dispatcher.handle(CatalogFiltersAction.ToggleSorting(option))
    }

    /**
     * Opens [filter]'s options, or closes them when it is the open one (or null).
     */
    fun onExpandFilter(filter: Filter?) {
        val open = filter == null || filter.displayName == currentValue.expandedFilter?.displayName
        dispatcher.handle(if (open) CatalogFiltersAction.CollapseFilter else CatalogFiltersAction.ExpandFilter(filter!!))
    }
}

/**
 * The store of the catalog filters. An action that changes the filters ([FiltersChangedAction])
 * and leaves a query that the results have not had yet sends
 * [CatalogFiltersEvent.StateFiltersChanged].
 */
class CatalogFiltersStore : AbstractStore<CatalogFiltersState>(initialState = CatalogFiltersState()) {

    private var announcedQuery: CatalogQuery? = null

    fun updateState(state: CatalogFiltersState) {
        moveToState(state)
    }

    override fun newState(oldState: CatalogFiltersState, action: IAction): CatalogFiltersState {
        return when (action) {
            is CatalogFiltersAction.SetInitialQuery -> oldState.copy(initialQuery = action.query, query = action.query)
            is CatalogFiltersAction.SetDeepLinkQuery -> {
                val params = mapOf(
                    Option.CATEGORY to setOf(action.category).filter { it.isNotEmpty() }.toSet(),
                    "years" to action.years,
                    "genres" to action.genres,
                    "countries" to action.countries,
                ).filterValues { it.isNotEmpty() }
                oldState.copy(query = CatalogQuery(params.toMutableMap()))
            }
            is CatalogFiltersAction.UpdateFiltersData -> oldState.withFilters(action.filtersData, oldState.query)
            is CatalogFiltersAction.ExpandFilter -> oldState.copy(expandedFilter = action.expandedFilter)
            is CatalogFiltersAction.CollapseFilter -> oldState.copy(expandedFilter = null)
            is CatalogFiltersAction.ToggleFilterOption -> {
                val query = oldState.query.copy()
                when {
                    oldState.query.contains(action.option) -> query.remove(action.option)
                    action.option.isMultiSelect == true -> query.add(action.option)
                    else -> {
                        query.removeAll(action.filter.options)
                        query.add(action.option)
                    }
                }
                oldState.withFilters(oldState.filtersData, query).copy(previousQuery = oldState.query)
            }
            is CatalogFiltersAction.ToggleSorting -> {
                val query = oldState.query.copy()
                query.removeAll(oldState.filtersData.sorting?.options.orEmpty())
                query.add(action.option)
                oldState.withFilters(oldState.filtersData, query).copy(previousQuery = oldState.query)
            }
            is CatalogFiltersAction.SetCardGroup -> oldState.copy(cardgroup = action.cardgroup)
            else -> oldState
        }
    }

    override fun emitStoreChange(state: CatalogFiltersState, action: IAction) {
        if (action is FiltersChangedAction && state.query != announcedQuery) {
            announcedQuery = state.query
            handle(CatalogFiltersEvent.StateFiltersChanged(enableOnboardings = true))
        }
    }

    /**
     * The state with [filtersData] and [query], the options that [query] holds marked chosen and
     * the chosen sorting's name as the sorting title.
     */
    private fun CatalogFiltersState.withFilters(filtersData: RemoteFilterSource.FiltersData, query: CatalogQuery): CatalogFiltersState {
        fun Filter.marked() = copy(options = options.map { it.copy(isSelected = query.contains(it)) })
        // Without a sorting in the query, the default one is chosen.
        val sorting = filtersData.sorting?.marked()
            ?.let { sorting -> sorting.takeIf { it.options.any(Option::isSelected) } ?: sorting.copy(options = sorting.options.map { it.copy(isSelected = it.isDefault) }) }
        return copy(
            query = query,
            filtersData = filtersData.copy(filters = filtersData.filters.map { it.marked() }, sorting = sorting),
            sortingTitle = sorting?.options?.firstOrNull { it.isSelected }?.displayName ?: sortingTitle,
        )
    }
}
