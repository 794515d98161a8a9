package gpm.tnt_premier.featureSearch.presenters

import com.arellomobile.mvp.InjectViewState

import gpm.premier.component.ui.resources.ResourceManager
import gpm.tnt_premier.domain.schedulers.SchedulersProvider
import gpm.tnt_premier.domain.usecase.ConfigInteractor
import gpm.tnt_premier.domain.usecase.FilmsInteractor
import gpm.tnt_premier.featureBase.error.ErrorHandler
import gpm.tnt_premier.featureBase.pagination.presenters.PagingPresenter
import gpm.tnt_premier.featureSearch.mapper.SearchMapper
import gpm.tnt_premier.featureSearch.model.DisplayText
import gpm.tnt_premier.navigation.FeatureScreen
import gpm.tnt_premier.navigation.RouterWrapper
import gpm.tnt_premier.objects.ProcessingState
import gpm.tnt_premier.objects.feed.SectionItem
import gpm.tnt_premier.objects.paging.NextPageInfo

import io.reactivex.Single

import javax.inject.Inject

/**
 * Film search: a submitted query is searched page by page (the next page follows the server's next
 * link); the hint, the prompt shown before any search and the empty-result text come from the app
 * config, with the mapper's bundled texts as fallback.
 */
@InjectViewState
class SearchPresenter @Inject constructor(
    private val schedulersProvider: SchedulersProvider,
    private val filmsInteractor: FilmsInteractor,
    private val configInteractor: ConfigInteractor,
    private val searchMapper: SearchMapper,
    resourceManager: ResourceManager,
    errorHandler: ErrorHandler,
    router: RouterWrapper,
) : PagingPresenter<SectionItem, NextPageInfo.Url?, SearchView>(resourceManager, errorHandler, router) {

    /**
     * The query of the current search; blank until one is submitted.
     */
    private var query: String = ""

    private val displayText: DisplayText?
        get() = configInteractor.configNullable?.let { searchMapper.mapDisplayText(it) }

    override val viewController = object : ViewController() {
        override fun mapEmptyMessage(): ProcessingState.Message =
            displayText?.empty?.let { ProcessingState.Message(it) } ?: super.mapEmptyMessage()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        displayText?.let {
            viewState.setHint(it.hint)
            viewState.setEmptyState(ProcessingState.Message(it.prompt))
        }
    }

    override fun loadItems(
        nextPageInfo: NextPageInfo.Url?,
        allowCache: Boolean,
    ): Single<Pair<List<SectionItem>, NextPageInfo.Url?>> =
        (nextPageInfo?.let { filmsInteractor.searchFilmsNext(it.nextUrl) } ?: filmsInteractor.searchFilms(query))
            .map { searchMapper.map(it) }
            .subscribeOn(schedulersProvider.io)
            .observeOn(schedulersProvider.ui)

    /**
     * A new query starts the search over from its first page; the same query again is not
     * re-sent.
     */
    fun onQuerySubmitted(query: String) {
        val newQuery = query.trim()
        if (newQuery.isEmpty() || newQuery == this.query) return
        this.query = newQuery
        reload()
    }

    /**
     * The search runs on submit; clearing the field drops the results and shows the prompt again.
     */
    fun onQueryChanged(query: String) {
        if (query.isBlank() && this.query.isNotEmpty()) {
            this.query = ""
            paginator.reset()
            displayText?.let { viewState.setEmptyState(ProcessingState.Message(it.prompt)) }
        }
    }

    fun onItemSelected(item: SectionItem, position: Int) {
        router.navigateTo(FeatureScreen.FilmDetailFeatureScreen(item.id, item.title))
    }

    fun onBackClick() {
        router.exit()
    }
}
