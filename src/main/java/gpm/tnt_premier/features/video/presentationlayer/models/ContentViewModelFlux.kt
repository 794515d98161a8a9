package gpm.tnt_premier.features.video.presentationlayer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import gpm.tnt_premier.features.account.businesslayer.managers.AccountManager
import gpm.tnt_premier.features.video.businesslayer.objects.FilmEntity
import gpm.tnt_premier.features.video.businesslayer.providers.PersonPagingSource
import gpm.tnt_premier.features.video.businesslayer.usecases.GetPriceTextUseCase
import gpm.tnt_premier.features.video.presentationlayer.mappers.FilmEntityUiModelMapper
import gpm.tnt_premier.features.video.presentationlayer.mappers.FilmVideoToFilmVideoUiModelConverter
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmEntityUiModel
import gpm.tnt_premier.features.video.presentationlayer.uimodels.FilmVideoUiModel
import gpm.tnt_premier.objects.FilmInitData
import gpm.tnt_premier.objects.FilmVideo
import gpm.tnt_premier.objects.pages.PageObject
import gpm.tnt_premier.objects.person.Person
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import one.premier.features.onboardings.api.presentation.OnboardingsConfigController
import one.premier.features.onboardings.api.presentation.injectOnboardingsConfigController
import one.premier.features.pages.IPagesRequester
import one.premier.features.pages.Screen
import one.premier.features.pages.ext.requestPageInfo
import one.premier.features.showcases.core.presentationlayer.ShowcasesController
import one.premier.video.presentationlayer.contentcard.MainContentState
import one.premier.video.presentationlayer.contentcard.component.ContentCardStoreMobile
import one.premier.video.presentationlayer.contentcard.mobile.ContentCardControllerMobile
import one.premier.video.presentationlayer.seasons.ISeasonsController
import one.premier.video.presentationlayer.seasons.SeasonsStore
import one.premier.video.presentationlayer.series.ISeriesController
import one.premier.video.presentationlayer.series.SeriesController
import one.premier.video.presentationlayer.viewscomponents.IPlayButtonControllerMobile
import org.koin.java.KoinJavaComponent

/**
 * The handheld content card's view model: it owns the card's controllers (card, seasons, series,
 * play button, showcases), loads the card's page and from it the film entity, the onboarding
 * configs and the showcases below the card, and offers the persons pager and the price text.
 */
class ContentViewModelFlux : ViewModel() {

    private val accountManager: AccountManager by KoinJavaComponent.getKoin().inject()
    private val pagesRequester: IPagesRequester by KoinJavaComponent.getKoin().inject()
    private val filmEntityUiModelMapper: FilmEntityUiModelMapper by KoinJavaComponent.getKoin().inject()
    private val getPriceTextUseCase: GetPriceTextUseCase by KoinJavaComponent.getKoin().inject()
    private val filmVideoConverter: FilmVideoToFilmVideoUiModelConverter by KoinJavaComponent.getKoin().inject()

    /**
     * The card and the play button share one store, so both see the same film state.
     */
    private val contentSource = ContentCardStoreMobile()
    private val seasonsSource = SeasonsStore()

    val seasonsController: ISeasonsController by lazy { ISeasonsController.get(seasonsSource) }
    val seriesController: ISeriesController by lazy { SeriesController(viewModelScope) }
    val contentCardController: ContentCardControllerMobile by lazy {
        ContentCardControllerMobile(viewModelScope, contentSource, seasonsController, seriesController)
    }
    val playButtonController: IPlayButtonControllerMobile by lazy { IPlayButtonControllerMobile.init(contentSource) }
    val showcasesController: ShowcasesController by lazy {
        ShowcasesController(viewModelScope).also { addCloseable(it) }
    }

    /**
     * Onboarding configs are loaded once per page url; the url of the last load is kept here.
     */
    val onboardingsConfigController: OnboardingsConfigController = injectOnboardingsConfigController(viewModelScope)
    var lastOnboardingsPath: String? = null

    /**
     * The card's page and the path it was requested with; null until the first page arrives.
     */
    val pageFlow = MutableStateFlow<Pair<PageObject?, String>?>(null)

    /**
     * The card's screen, kept from the last page request; the showcases are loaded for it.
     */
    private var screen: Screen.ContentCard? = null
    val pageState: StateFlow<Pair<PageObject?, String>?> = pageFlow.asStateFlow()

    private val priceTextFlow = MutableStateFlow<String?>(null)
    val priceText: StateFlow<String?> = priceTextFlow.asStateFlow()

    /**
     * The message the card's share sheet opens with; the card collects it, and no caller in the tree
     * requests a share yet.
     */
    private val shareMessageFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)
    val shareMessage: SharedFlow<String> = shareMessageFlow.asSharedFlow()

    /**
     * A failed load emits null here, so the observers drop their last error.
     */
    val errorResetFlow = MutableSharedFlow<Throwable?>(extraBufferCapacity = 1)

    val mainContentState: MainContentState
        get() = contentCardController.currentValue.mainContentState

    val filmEntityUiModel: FilmEntityUiModel?
        get() = mainContentState.filmEntity

    /**
     * The loaded film as the business object (the state holds its UI model).
     */
    val filmEntity: FilmEntity?
        get() = filmEntityUiModel?.let { filmEntityUiModelMapper.map(it) }

    val filmId: String?
        get() = filmEntityUiModel?.film?.id ?: mainContentState.filmInitData?.filmId

    val isAuthorized: Boolean
        get() = accountManager.isAuthorized()

    val isMainProfile: Boolean
        get() = accountManager.isCurrentProfileMain()

    val hasSubscription: Boolean
        get() = mainContentState.hasSubscription

    val canWatchByAge: Boolean
        get() = mainContentState.canWatchByAge

    init {
        // Every new page brings the showcases of its feed.
        pageFlow.filterNotNull()
            .onEach { (page, chapter) -> if (page != null) loadShowcases(page, chapter) }
            .launchIn(viewModelScope)
    }

    fun mapFilmEntityToFilmEntityUiModel(filmEntity: FilmEntity): FilmEntityUiModel =
        filmEntityUiModelMapper.map(filmEntity)

    fun mapFilmVideoToFilmVideoUiModel(filmVideo: FilmVideo?): FilmVideoUiModel? =
        filmVideo?.let { filmVideoConverter.convert(it) }

    /**
     * The film's persons page by page, from the first page the film entity brought; a missing or
     * non-positive limit gives pages of 100.
     */
    fun persons(): LiveData<PagingData<Person>> {
        val personsResultItem = filmEntity?.personsResultItem
        val pageSize = personsResultItem?.limit?.takeIf { it > 0 } ?: PERSONS_PAGE_SIZE
        return Pager(
            PagingConfig(pageSize = pageSize, enablePlaceholders = false),
            1,
        ) { PersonPagingSource(filmId ?: "", personsResultItem) }
            .flow
            .cachedIn(viewModelScope)
            .asLiveData()
            .distinctUntilChanged()
    }

    /**
     * Requests the card's page, then loads the onboarding configs (once per url) and the film.
     */
    fun loadPageInfo(initData: FilmInitData?, onError: (Throwable) -> Unit) {
        val contentPath = initData?.slug ?: initData?.filmId
        if (contentPath == null) {
            onError(Throwable("ContentViewModelFlux try loadPageInfo with contentId equals null"))
            return
        }
        val contentScreen = Screen.ContentCard(contentPath)
        screen = contentScreen
        val onboardingsUrl = contentScreen.path
        requestPageInfo(
            requester = pagesRequester,
            path = onboardingsUrl,
            scope = viewModelScope,
            onSuccess = { page ->
                if (onboardingsUrl != lastOnboardingsPath) {
                    onboardingsConfigController.loadOnboardingDialogConfigs(onboardingsUrl)
                    lastOnboardingsPath = onboardingsUrl
                }
                contentCardController.loadFilmEntity(initData, page)
                pageFlow.value = page to onboardingsUrl
            },
            onError = { error ->
                viewModelScope.launch { errorResetFlow.emit(null) }
                onError(error)
            },
        )
    }

    /**
     * Refreshes what depends on the account: the price text and the showcases of the current page.
     */
    fun postState() {
        filmEntity?.let { getPriceText(it) }
        pageState.value?.let { (page, chapter) ->
            if (page != null) loadShowcases(page, chapter)
        }
    }

    fun getPriceText(film: FilmEntity) {
        val uiModel = filmEntityUiModelMapper.map(film)
        // Without a slug the lowercased provider name is used.
        val provider = uiModel.film.provider?.slug ?: uiModel.film.provider?.name?.lowercase()
        viewModelScope.launch {
            priceTextFlow.value = getPriceTextUseCase.emitPriceText(
                uiModel.accessibility,
                uiModel.film.type?.name,
                uiModel.extras,
                provider,
            )
        }
    }

    /**
     * Loads the showcases of the page's feed; a page without a feed has none.
     */
    fun loadShowcases(page: PageObject, chapter: String) {
        val feedId = page.additionalParameters.feedId ?: return
        val contentScreen = screen ?: return
        showcasesController.loadShowcases(
            screen = contentScreen,
            feedId = feedId.toString(),
            pageObjectUrl = page.url ?: chapter,
        )
    }

    private companion object {
        const val PERSONS_PAGE_SIZE = 100
    }
}
